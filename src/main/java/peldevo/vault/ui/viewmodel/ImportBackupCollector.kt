/*
 * Mirrors each import WorkInfo into _importWorkInfo. On success or failure, it shows a toast with
 * the worker's output and then clears the state.
 */
package peldevo.vault.ui.viewmodel

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class ImportBackupCollector(private val viewModel: MainViewModel) : FlowCollector<WorkInfo?> {
    override suspend fun emit(value: WorkInfo?) {
        viewModel._importWorkInfo.value = value
        when (value?.state) {
            WorkInfo.State.SUCCEEDED -> {
                // The count is read from the raw output map with a safe cast, so a missing or
                // non-Int value gives 0.
                val count = value.outputData.keyValueMap["imported_count"] as? Int ?: 0
                viewModel._event.emit(UiEvent.ShowToast("Import complete. $count new items added."))
                viewModel._importWorkInfo.value = null
            }
            WorkInfo.State.FAILED -> {
                // If the worker gave no error_message, the toast blames a wrong password or a
                // corrupt file.
                val error = value.outputData.getString("error_message")
                    ?: "Import failed: Wrong password or corrupt file."
                viewModel._event.emit(UiEvent.ShowToast(error))
                viewModel._importWorkInfo.value = null
            }
            else -> {}
        }
    }
}
