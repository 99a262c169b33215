package util

import android.os.Bundle

fun emptyBundle(): Bundle = Bundle()
