/*
 * Mirrors each export WorkInfo into _exportWorkInfo so the UI can follow progress. When the job
 * ends, it shows a toast and resets the state to null.
 */
package peldevo.vault.ui.viewmodel

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class ExportBackupCollector(private val viewModel: MainViewModel) : FlowCollector<WorkInfo?> {
    override suspend fun emit(value: WorkInfo?) {
        viewModel._exportWorkInfo.value = value
        // A null WorkInfo, or a state that is still running, falls through to the empty branch and
        // only updates the mirrored value.
        when (value?.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel._event.emit(UiEvent.ShowToast("Backup exported successfully."))
                viewModel._exportWorkInfo.value = null
            }
            WorkInfo.State.FAILED -> {
                // The worker's error_message is used when present, and otherwise a generic message
                // is shown.
                val error = value.outputData.getString("error_message")
                    ?: "Export failed."
                viewModel._event.emit(UiEvent.ShowToast(error))
                viewModel._exportWorkInfo.value = null
            }
            else -> {}
        }
    }
}
