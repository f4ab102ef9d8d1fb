/*
 * Mirrors all lockboxes and access logs from the repository into two read-only state flows for a
 * UI to observe. Each starts empty, is replaced whole on every emission, and its collection stops
 * when viewModelScope is cancelled.
 */
package peldevo.vault.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import peldevo.vault.data.AccessLog
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DatabaseInspectorViewModel(repository: LockboxRepository) : ViewModel() {
    private val _lockboxes = MutableStateFlow<List<Lockbox>>(emptyList())
    val lockboxes: StateFlow<List<Lockbox>> = _lockboxes.asStateFlow()

    private val _accessLogs = MutableStateFlow<List<AccessLog>>(emptyList())
    val accessLogs: StateFlow<List<AccessLog>> = _accessLogs.asStateFlow()

    init {
        viewModelScope.launch {
            repository.getAllLockboxes().collect { _lockboxes.value = it }
        }
        // A separate coroutine is needed because collect suspends until its flow completes, so a
        // second collect inside the first launch would not start until then.
        viewModelScope.launch {
            repository.getAllAccessLogs().collect { _accessLogs.value = it }
        }
    }
}
