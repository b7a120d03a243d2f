/*
 * Hosts the promotions page in a WebView with JavaScript and DOM storage turned on. A plain
 * WebViewClient keeps link navigation inside this view. The URL is the configured static pages
 * base plus a fixed page name and query.
 */
package com.a23.games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.a23.games.common.AppDataContainer;
import com.app.games.databinding.PromotionsFragmentBinding;
import com.example.games.LayoutResources;

/**
 * Promotions tab of the offers screen: the promotions web page of the static pages host.
 */
public class PromotionsFragment extends Fragment {

    /**
     * Public so other code can reach the WebView; it is null until onCreateView runs.
     */
    public PromotionsFragmentBinding binding;

    public static PromotionsFragment newInstance() {
        return new PromotionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutResources.fragment_promotions, container, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load in this WebView rather than in an outside
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // Plain concatenation: a base ending in "/" gives
        // ".../promotions.html?src=mapp&platformapp=Y".
        binding.webView.loadUrl(AppDataContainer.getInstance().getConfig().staticPagesBaseUrl + "promotions.html?src=mapp&platformapp=Y");
        return binding.getRoot();
    }
}
