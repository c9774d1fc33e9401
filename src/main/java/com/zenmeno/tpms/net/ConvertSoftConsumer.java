/*
 * Adapts HttpService$7.processConvertSoftBean to java.util.function.Consumer, casting each
 * accepted value to ConvertSoftBean.
 */
package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.ConvertSoftBean;

import java.util.function.Consumer;

public final class ConvertSoftConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        HttpService$7.processConvertSoftBean((ConvertSoftBean) obj);
    }
}
