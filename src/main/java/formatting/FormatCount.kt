package formatting

import util.NumberFormatter

// Counts shown on hashtag screens, in the same short form as the other counts (12.3K, 4M).
fun Long.formatCount(): String = NumberFormatter.formatCount(this)
