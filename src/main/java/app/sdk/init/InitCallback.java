/*
 * A single shared listener for SDK initialization: when the SDK reports completion it logs the
 * result, counts the attempt and publishes the success flag through shared state held on
 * SdkInitializer.
 */
package app.sdk.init;

import com.bytedance.sdk.dp.DPSdkConfig;

import static app.util.codec.StringDecoder.Base64KeyDecoder;
import app.fragment.pager.PagerTitle;
import app.image.loader.logging.LogRecord;
import kotlin.jvm.internal.Intrinsics;
import static app.util.codec.StringDecoder.StringCipher;

public final class InitCallback implements DPSdkConfig.InitListener {
  public static final InitCallback INSTANCE;

  @Override
  public final void onInitComplete(boolean success) {
    LogRecord.logError(PagerTitle.INSTANCE, Base64KeyDecoder.decrypt2(new byte[]{}, 73), Intrinsics.stringPlus(StringCipher.decode(new byte[]{}, 51), success));
    // The attempt counter rises on failure as well as success, and it rises before the flag is
    // updated.
    SdkInitializer.initAttempts.incrementAndGet();
    SdkInitializer.initialized.update(success);
  }
  static {
    InitCallback instance = new InitCallback();
    INSTANCE = instance;
  }
}
