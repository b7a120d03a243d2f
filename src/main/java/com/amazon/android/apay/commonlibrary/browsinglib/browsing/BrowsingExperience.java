package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

/**
 * One way of opening the Amazon Pay page (custom tab or external browser).
 */
public interface BrowsingExperience {
    /**
     * Opens the payment page described by the request.
     *
     * @throws AmazonPayError when the page cannot be opened this way.
     */
    void open(BrowsingRequest request) throws AmazonPayError;
}
