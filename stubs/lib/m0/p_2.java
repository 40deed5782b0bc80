// Stands in for zxing's ResultPointCallback under the minified name the code uses; hands on to the real library.
package m0;

import com.google.zxing.ResultPointCallback;

public interface p_2 extends ResultPointCallback {
}
