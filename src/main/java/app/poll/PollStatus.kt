/*
 * Two poll states; Poll checks them to set isStarted and isFinished.
 */
package app.poll

enum class PollStatus {
    START, FINISH
}
