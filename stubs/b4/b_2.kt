// Stand-in for Fresco's decode options.
package b4

import android.graphics.Bitmap

class b_2(val b: Bitmap.Config?)
