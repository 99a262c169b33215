/*
 * Closed set of singleton actions, so when expressions can match them exhaustively.
 */
package ol

sealed class UserAction{
    object ProfileClick : UserAction()
    object UnblockClick: UserAction()
    object RetryClick : UserAction()
}
