/*
 * A plain Exception whose cause, when not given, is a Throwable with the same message.
 */
package tiktok.video.app.data.core

class InputDelayException(message: String = "", cause: Throwable = Throwable(message)) :
    Exception(message, cause)
