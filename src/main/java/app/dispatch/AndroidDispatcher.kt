/*
 * Declares a sealed main-thread coroutine dispatcher base that also supports delays.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal sealed class AndroidDispatcher : MainCoroutineDispatcher(), Delay
