/*
 * Wraps one EventRequest in a list and passes it to the on-device processor with the first
 * argument 2, where DevicePingTask passes 1 with an empty list. Errors are reported under the
 * processor class or the task itself, depending on where they were thrown.
 */
package app.analytics2

import app.bindingadapters.BindingAdapters
import crash.CrashGuard
import events.EventRequest

/**
 * 将单个事件交给设备端处理服务发送
 */
class EventSendTask(
    private val applicationId: String,
    private val request: EventRequest
) : Runnable {

    override fun run() {
        if (CrashGuard.isBlocked(this)) return
        try {
            val events = BindingAdapters.asList(request)
            if (!CrashGuard.isBlocked(OnDeviceProcessor::class.java)) {
                try {
                    OnDeviceProcessor.sendEvents(2, applicationId, events)
                } catch (e: Throwable) {
                    CrashGuard.handle(e, OnDeviceProcessor::class.java)
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
