// Stand-in for drake Net (com.drake.net, its androidx.lifecycle part), which no registry serves: scopes of a
// ViewModel, cancelled when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun ViewModel.scopeLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): AndroidScope = AndroidScope(dispatcher = dispatcher).also { scope -> addCloseable { scope.cancel() } }.launch(block)

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope =
    NetCoroutineScope(dispatcher = dispatcher).also { scope -> addCloseable { scope.cancel() } }.launch(block)
