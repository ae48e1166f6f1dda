package sdk.newsdk.com.juhesdk;

import org.talvedor.sdk.base.util.CallbackCode;

/**
 * Adds nothing to CallbackCode; it inherits that class's members unchanged.
 */
public class JuheXinyouCallBackNumber extends CallbackCode {

}
