package shared

/** Carries the mode the attribute tables were set up for. */
class ModeDispatcher(val mode: Int)
