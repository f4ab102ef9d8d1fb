package peldevo.vault.ui.viewmodel

import peldevo.vault.data.AccessLog

/**
 * Applies the current [MainViewModel.AccessLogFilter] to a full list of logs.
 */
internal fun MainViewModel.accessLogsFilter(
    list: List<AccessLog>,
    filter: MainViewModel.AccessLogFilter
): List<AccessLog> = when (filter) {
    // ALL returns the caller's list itself; the other two branches build new filtered lists.
    MainViewModel.AccessLogFilter.ALL -> list
    MainViewModel.AccessLogFilter.SUCCESSFUL -> list.filter { it.wasSuccess }
    MainViewModel.AccessLogFilter.FAILED -> list.filter { !it.wasSuccess }
}
