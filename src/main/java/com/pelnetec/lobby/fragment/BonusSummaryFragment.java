/*
 * Shows a web page inside the fragment and, when the back control is tapped, tells the parent
 * where to navigate next. onCreateView reads the arguments URL, header, from and
 * from_floating_footer before it sets up the WebView and loads the page. sendFragmentResult then
 * uses the stored from values, or the application container's clicked footer, to fill a Bundle
 * posted under CommunicationKey.
 */
package com.pelnetec.lobby.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.lobby.utils.CustomWebView;
import com.pelnetec.lobby.utils.FlavorUtils;

public class BonusSummaryFragment extends Fragment {
    /**
     * This is the fallback tab index sent when the last clicked footer entry is not Account.
     */
    private static final int GAMES_TAB_INDEX = 0;

    /**
     * The parent fragment manager delivers the back-navigation Bundle to whichever listener is
     * registered under this key.
     */
    public static final String CommunicationKey = "Communication_webpage";
    public static final String RUMMY_SCHOOL_REDIRECTION_KEY= "RUMMY_SCHOOL_REDIRECTION_KEY";
    public static final String SCREEN_REDIRECTION_KEY = "SCREEN_REDIRECTION_KEY";

    private CustomWebView webView;
    private FrameLayout backButton;
    private TextView headerText;
    private String url;
    private String from = "";
    private String fromFloatingFooter = "";
    /**
     * This field is static, so all instances share it, and each onCreateView call reassigns it
     * from EncoderLocator.
     */
    private static LobbyEncoder lobbyEncoder;
    ApplicationContainer applicationContainer;

    /**
     * A fragment must keep a public no-argument constructor so the framework can recreate it. The
     * application container is taken from the ApplicationContext singleton at that point.
     */
    public BonusSummaryFragment(){
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    /**
     * For example, from="bonus" with from_floating_footer="floating_footer" sends openRummySchool
     * plus that footer tag. An empty from with a clicked footer of ("Account", 3) sends 3, and any
     * other footer name sends 0.
     */
    private void sendFragmentResult(View view){

        final Bundle bundle = new Bundle();

        // TextUtils.isEmpty treats null as empty, so a missing from argument also takes the
        // footer-index branch.
        if(!TextUtils.isEmpty(from)){
            bundle.putString(RUMMY_SCHOOL_REDIRECTION_KEY, "openRummySchool");
            if(!TextUtils.isEmpty(fromFloatingFooter) && "floating_footer".equalsIgnoreCase(fromFloatingFooter)){
                bundle.putString("from_floating_footer", fromFloatingFooter);
            }
        } else {
            if(applicationContainer.getClickedFooterIndex().first.equalsIgnoreCase("Account")){
                bundle.putInt(SCREEN_REDIRECTION_KEY, applicationContainer.getClickedFooterIndex().second);
            } else {
                bundle.putInt(SCREEN_REDIRECTION_KEY, GAMES_TAB_INDEX);
            }
        }

        // Posting the result does not remove this fragment; any navigation happens in the parent's
        // listener.
        getParentFragmentManager().setFragmentResult(CommunicationKey, bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root parameters are not resolved against
        // the container.
        View view =  inflater.inflate(R.layout.custom_web_view,null);
        webView = view.findViewById(R.id.webview);
        backButton = view.findViewById(R.id.up_layout);
        headerText = view.findViewById(R.id.screen_name);

        lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby",
                FlavorUtils.getInstance().isProductionBuild());

        // Without a URL argument, url stays null, from stays "" and the header text is left as
        // inflated.
        if(getArguments() != null && getArguments().containsKey("URL")){
            CommonMethods.logMessage("coming from common activity");
            url=getArguments().getString("URL");
            String header=getArguments().getString("header");
            if(!TextUtils.isEmpty(header)) {
                headerText.setText(header);
                CustomFontUtils.getInstance().applyFont(requireContext(), headerText, 3);
            }

            from = getArguments().getString("from");
            // The default of "" keeps fromFloatingFooter non-null for the check in
            // sendFragmentResult.
            fromFloatingFooter = getArguments().getString("from_floating_footer","");
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // Returning the superclass result from shouldOverrideUrlLoading lets the WebView load
        // followed links itself, so navigation stays inside this fragment.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String actionUrl) {
                return super.shouldOverrideUrlLoading(view, actionUrl);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        // Set DOM storage enabled
        webView.getSettings().setDomStorageEnabled(true);

        // Set database storage enabled
        webView.getSettings().setDatabaseEnabled(true);

        CommonMethods.logMessage("BonusSummaryFragment URL: "+url);
        webView.loadUrl(url);
        backButton.setOnClickListener(v -> {
            sendFragmentResult(v);
        });

        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
