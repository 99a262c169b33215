package recordvideo

import androidx.fragment.app.Fragment

/** Base of the record-video screen; the screen needs nothing injected. */
abstract class BaseRecordVideoFragment : Fragment()
