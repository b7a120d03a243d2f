/*
 * Shows the rummy rules page in a WebView inside a centred, non-cancelable, dimmed popup. The
 * constructor stores the context, points webViewDialog at this instance and calls initDialog.
 * initDialog configures the window, then calls initViews to find the views and wire back-key,
 * progress and page-loading behaviour. It then calls loadRulesUrl to load the page and attach the
 * close handler. Static accessors expose the context, WebView and dialog to other classes.
 */
package com.pelnetec.game.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetec.R;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.EnvironmentManager;

public class RummyRulesDialog extends GameImmersiveDialog 
{
    private WebView wb_rummy_rules;
    private ImageView iv_close;
    private Context context;
    private Dialog webViewDialog;

    public RummyRulesDialog(Context context, int width, Table table) 
    {
        super(context, width, table, PopUpElementType.PopUps);
        this.context = context;
        this.webViewDialog = this;
        initDialog();
    }

    private void loadRulesUrl() {
		try {

			ConfigRummy.getInstance()
					.getRummyModel().getEnvironmentType().toString();

			// The URL is the theme base for the configured app type followed by a fixed rules
			// path. The close handler is attached after loading in the same try block, so it is
			// set only if building and loading the URL did not throw.
			wb_rummy_rules
					.loadUrl(EnvironmentManager
							.getOemThemeUrl(ConfigRummy
									.getInstance().getRummyModel()
									.getAppType())
							+ "/rummy/rummy-rules.html?src=mapp&header=N");
			iv_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					webViewDialog.dismiss();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    private void initDialog()
     {

         try
         {
             webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
             webViewDialog.getWindow().setGravity(Gravity.CENTER);
             webViewDialog.setContentView(R.layout.dialog_rummy_rules);
             webViewDialog.setCancelable(false);
             webViewDialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
             webViewDialog.getWindow().setDimAmount(0.7f);
             webViewDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

             // initViews must run first, because loadRulesUrl uses the WebView and close icon it
             // looks up. An exception in either is passed to DisplayUtils.
             initViews();

             loadRulesUrl();
         }catch(Exception e)
         {
             DisplayUtils.getInstance().handleException(context, e);
         }
    }
    
    private void initViews()
    {
        try
        {
            wb_rummy_rules = (WebView)webViewDialog.findViewById(R.id.wb_rummy_rules);
            iv_close = (ImageView) webViewDialog.findViewById(R.id.iv_close1);
            TextView tv_heading = (TextView) webViewDialog.findViewById(R.id.tv_heading1);
            CustomFontUtils.getInstance().setFont(context,tv_heading,2);
			tv_heading.setText((CharSequence)StringManager.getInstance().getGameData().get(GameStrings.RUMMY_RULES_DIALOG_HEADER));
            webViewDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                {
                    // Back is consumed in both paths: it steps back through the WebView's history
                    // when the page has focus and history, and otherwise closes the dialog. Other
                    // keys return false so default handling continues.
                    if(keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        if(wb_rummy_rules.isFocused() && wb_rummy_rules.canGoBack())
                        {
                            wb_rummy_rules.goBack();
                        }
                        else
                        {
                            try
                            {
                                webViewDialog.dismiss();
                            }catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            // JavaScript, database and DOM storage are switched on for the rules page.
            wb_rummy_rules.getSettings().setJavaScriptEnabled(true);
            wb_rummy_rules.getSettings().setDatabaseEnabled(true);

            wb_rummy_rules.getSettings().setDomStorageEnabled(true);

            wb_rummy_rules.setWebChromeClient(new WebChromeClient()
            {
                // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, hence the
                // factor 100; for example, 45 becomes 4500. The stored context must be an Activity
                // for this cast.
                public void onProgressChanged(WebView view, int progress)
                {
                    ((Activity)getDialogContext(RummyRulesDialog.this)).setProgress(progress * 100);
                }
            });
            wb_rummy_rules.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Returning the default lets links open inside this WebView instead of leaving
                    // the dialog. Load errors are ignored by the empty handler below.
                    return super.shouldOverrideUrlLoading(view, url); 
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    
                }
            });
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
 

    @Override
    public void refreshDialog(){
		
	}

	@Override
	public void resetDialog() {
		
	}

	@Override
	public void onDialogDismissed() {
		
	}

	public static Context getDialogContext(RummyRulesDialog iv) {
		return iv.context;
	}
	
	public static WebView getRulesWebView(RummyRulesDialog iv) {
		return iv.wb_rummy_rules;
	}

	public static Dialog getWebViewDialog(RummyRulesDialog iv) {
		return iv.webViewDialog;
	}

}
