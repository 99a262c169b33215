package sharing

import android.content.pm.ResolveInfo
import java.util.Comparator

// Orders share targets so that WhatsApp packages come first
class WhatsAppFirstComparator<T> : Comparator<T> {
  public override fun compare(t1: T, t2: T): Int {
    // Both elements must be ResolveInfo; any other type throws ClassCastException.
    return compareValues(
      (t2 as ResolveInfo).activityInfo.packageName.startsWith("com.whatsapp"),
      (t1 as ResolveInfo).activityInfo.packageName.startsWith("com.whatsapp")
    )
  }
}
