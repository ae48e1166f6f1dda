package sdk.newsdk.com.juhesdk;

import org.talvedor.sdk.base.inter.PolyListener;

/**
 * 这个是回调接口。
 */

public interface JuheXinyouListener extends PolyListener {
}
