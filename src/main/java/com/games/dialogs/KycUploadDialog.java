/*
 * Shows a full-screen dialog where the user attaches one image for the document kind named by
 * docType, taken with the camera or picked from the gallery, and then sends it. The constructor
 * stores its inputs and calls setupViews. That method closes any dialog the shared
 * AppDataContainer holds as active, inflates the layout, sets texts per docType, wires the
 * listeners and shows the dialog. A camera or gallery click records pickSource in the shared
 * container and starts a capture or picker on the host activity. If a permission is missing, it is
 * requested first, and the flow continues later through resumeCamera or resumeGallery. Once a file
 * is chosen, showAttachedDocument enables the upload button, whose click sends the captured file
 * from the container to a presenter chosen by docType; the delete icon calls resetUploadState to
 * undo the attachment.
 */
package com.games.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.addcashlimit.addcashpresenter.AddCashPresenterImpl;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.common.RunTimePermissionUtils;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.a23.games.kyc.kycpresenter.KycPresenter;

import java.io.File;

/**
 * Constructing this dialog also displays it, because setupViews ends by calling BaseDialog's
 * showDialogFullScreen.
 */
public class KycUploadDialog extends BaseDialog{


	public Context context;
	public AppDataContainer session;
	/**
	 * These views are found in setupViews and stay null if setup throws before reaching them,
	 * which is why disableClicks and enableClicks test for null.
	 */
	public ImageView closeButton,cameraIcon,galleryIcon,footerDivider,docIcon,deleteAttachmentIcon;
	public Button upload_button;
	/**
	 * Compared ignoring case against PAN_PROOF, ID_PROOF, MY_PROFILE and CONTACTUS. Any other
	 * value falls to the last branch of each chain, which uses the address-proof heading and the
	 * bank-proof message.
	 */
	public String docType;
	public Activity activity;
	public TextView headingText,uploadFilesMessage,cameraText,attachedDocName,fileText;

	public LinearLayout footer_1, upload_options, upload_options_text_ll, doc_file_view_ll;

	public RelativeLayout doc1_layout, cameraViewChild,upload_details,info_icon_click;
	public View divider2;
	/**
	 * 0 until the user clicks, then 1 after a camera click and 2 after a gallery click; each click
	 * also writes it to AppDataContainer.
	 */
	public int pickSource =0;
	public String title;
	/**
	 * Blocks the camera and gallery icons for 1500 ms so that a quick second tap cannot start
	 * another picker. The Handler binds to the calling thread's looper, so this must run on a
	 * looper thread such as the UI thread; without one the constructor throws and the exception is
	 * only printed.
	 */
	public final void disableClicksBriefly() {

		try {disableClicks();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					enableClicks();
				}
			}, 1500);
		} catch (Exception e){e.printStackTrace();
		}
	}
	/**
	 * Only clickability changes; the icons stay visible and enabled, so the user sees no
	 * difference while they are blocked.
	 */
	public final void  disableClicks() {
		try {
			if (cameraIcon != null) {
				cameraIcon.setClickable(false);
			}
			if(galleryIcon!=null)
			{
				galleryIcon.setClickable(false);
			}} catch (Exception e) {
			AppHelper.getInstance().logException(context, e);
		}
	}
	public final void  enableClicks() {
		try {
			if (cameraIcon != null) {
				cameraIcon.setClickable(true);
			}
			if (galleryIcon != null) {
				galleryIcon.setClickable(true);
			}
		} catch (Exception e) {
			AppHelper.getInstance().logException(context, e);
		}
	}
	/**
	 * The theme passed to super makes the window translucent, untitled and full screen. Because
	 * setupViews runs here, the views, listeners and display are all ready when the constructor
	 * returns.
	 */
	public KycUploadDialog(@NonNull Context context, String docType,String _title, Activity activity) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.context = context;
		session = AppDataContainer.getInstance();
		this.docType = docType;
		this.title = _title;
		this.activity = activity;
		setupViews();
	}
	/**
	 * Reverses showAttachedDocument: the source options come back, the file row hides, the shown
	 * name clears and the upload button returns to its disabled look.
	 */
	public void resetUploadState() {
		try {
			upload_options.setVisibility(View.VISIBLE);
			upload_options_text_ll.setVisibility(View.VISIBLE);
			doc_file_view_ll.setVisibility(View.GONE);
			attachedDocName.setText("");

			upload_button.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.otpbtn));
			upload_button.setClickable(false);
			upload_button.setEnabled(false);
			upload_button.setTextColor(context.getResources().getColor(ColorResources.pf_camera_txt_color));
			// Drops only the last entry of the shared pending-docs list, and only when that list
			// exists and is not empty; a null or empty list is left as it is.
			if(AppDataContainer.getInstance().getPendingDocs()!=null&&AppDataContainer.getInstance().getPendingDocs().size()>0)
				AppDataContainer.getInstance().getPendingDocs().remove(AppDataContainer.getInstance().getPendingDocs().size()-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public  void setupViews(){
		try{
		// Closing the previously active dialog first keeps two such popups from being stacked.
		if (session.getActiveDialog() != null && session.getActiveDialog().isShowing()) {
			session.getActiveDialog().dismiss();
			session.setActiveDialog(null);
		}
		// Android requires window features to be requested before setContentView, and throws
		// otherwise, so this call must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(LayoutResources.pf_camerapopup_dialog);
		getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
		getWindow().setGravity(Gravity.CENTER);
		// Filling both axes lets the translucent background cover the whole screen while the card
		// stays centred by gravity.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		closeButton = (ImageView)findViewById(ViewIds.close);
		cameraIcon = (ImageView)findViewById(ViewIds.ivCamera);
		galleryIcon = (ImageView)findViewById(ViewIds.ivGallery);
		cameraText = (TextView)findViewById(ViewIds.tv_cam);
		upload_button = (Button)findViewById(ViewIds.doc_upload_btn);
		footer_1 = (LinearLayout)findViewById(ViewIds.footer_1);
		upload_details = (RelativeLayout)findViewById(ViewIds.upload_details);
		footerDivider = (ImageView) findViewById(ViewIds.footer_divider);
		headingText = (TextView)findViewById(ViewIds.tv_heading);
		uploadFilesMessage = (TextView)findViewById(ViewIds.tv_upload_files_msg);
		upload_options = (LinearLayout)findViewById(ViewIds.upload_options);
		doc1_layout = (RelativeLayout)findViewById(ViewIds.doc1_layout);
		doc_file_view_ll = (LinearLayout)findViewById(ViewIds.doc_file_view_ll);
		doc1_layout = (RelativeLayout)findViewById(ViewIds.doc1_layout);
		docIcon = (ImageView)findViewById(ViewIds.doc_icon);
		attachedDocName = (TextView)findViewById(ViewIds.attachedDocName);
		deleteAttachmentIcon = (ImageView)findViewById(ViewIds.delete_attachment_ic);
		fileText = (TextView)findViewById(ViewIds.tv_file);
		info_icon_click = (RelativeLayout)findViewById(ViewIds.info_ic_click);
		upload_button.setTextColor(context.getResources().getColor(ColorResources.pf_camera_txt_color));

		cameraViewChild = (RelativeLayout)findViewById(ViewIds.rl_cameraview_child);
		divider2 = findViewById(ViewIds.divider2);
		upload_options_text_ll = (LinearLayout)findViewById(ViewIds.upload_options_text_ll);
			// The button starts disabled and only showAttachedDocument enables it, so nothing can
			// be uploaded before a file is attached.
			upload_button.setEnabled(false);
			upload_button.setClickable(false);
			// For gameType GAPS or GFPS, an ID_PROOF dialog hides the upload button entirely.
			// Other game types keep the visibility set by the layout.
			if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getUserInfo().gameType) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getUserInfo().gameType)) {
				if ("ID_PROOF".equalsIgnoreCase(docType)) {
					upload_button.setVisibility(View.GONE);
				} else {
					upload_button.setVisibility(View.VISIBLE);
				}
			}
		CommunicationHandler.getInstance().sendTrackingEvent("camera dialog", "start");
		FontManager.getInstance().applyFont(context, upload_button, 3);
		FontManager.getInstance().applyFont(context, headingText, 3);
		FontManager.getInstance().applyFont(context, cameraText, 3);
		FontManager.getInstance().applyFont(context, fileText, 3);
		FontManager.getInstance().applyFont(context, uploadFilesMessage, 1);
		// On tablets the card is narrowed to half the oriented screen width; for example, a width
		// of 1280 px gives 640. The inner try keeps a failure here from skipping the rest of
		// setup.
		try {
			if ((context.getResources().getString(StringResources2.isTablet)).equalsIgnoreCase(
					"tablet")) {
				Point size = AppHelper.getInstance().getOrientedScreenSize(context,true);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraViewChild
						.getLayoutParams();
				layoutParams.width = (int) ((size.x) * 0.50f);
				cameraViewChild.setLayoutParams(layoutParams);
			}
		} catch (Exception e) { e.printStackTrace();
		}

		// For PAN_PROOF both game-type branches set the same heading and message. ID_PROOF sets
		// texts only for GAPS or GFPS; for other game types the layout's own texts remain.
		if("PAN_PROOF".equalsIgnoreCase(docType))
		{
			if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getUserInfo().gameType) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getUserInfo().gameType)) {
				headingText.setText(""+ context.getResources().getString(StringResources2.pf_kyc_proof_heading));
				uploadFilesMessage.setText(""+ context.getResources().getString(StringResources2.pf_kyc_proof_premium_msg));
			} else {
					headingText.setText(""+ context.getResources().getString(StringResources2.pf_kyc_proof_heading));
					uploadFilesMessage.setText(""+ context.getResources().getString(StringResources2.pf_kyc_proof_premium_msg));
			}
				upload_button.setText(""+ context.getResources().getString(StringResources2.pf_submit));
			upload_button.setTextColor(context.getResources().getColor(ColorResources.pf_camera_txt_color));
		}else if("ID_PROOF".equalsIgnoreCase(docType))
		{
			if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getUserInfo().gameType) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getUserInfo().gameType)) {
				headingText.setText(""+ context.getResources().getString(StringResources2.pf_kyc_aadahar_upload_heading));
					uploadFilesMessage.setText(""+ context.getResources().getString(StringResources2.pf_kyc_frontside_doc));
			}
		}else if("MY_PROFILE".equalsIgnoreCase(docType)){
			headingText.setText(""+ context.getResources().getString(StringResources2.pf_profile_upload));
			uploadFilesMessage.setText("");
			upload_button.setText(""+ context.getResources().getString(StringResources2.pf_submit));
		}else if("CONTACTUS".equalsIgnoreCase(docType)){
			headingText.setText(""+ context.getResources().getString(StringResources2.pf_contactus_uploadimagetv));
			uploadFilesMessage.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
			info_icon_click.setVisibility(View.GONE);
			fileText.setText(""+ context.getResources().getString(StringResources2.contactus_from_gallary));
			upload_button.setText(""+ context.getResources().getString(StringResources2.contactup_upload));
			galleryIcon.setImageResource(DrawableIds.pf_contactus_gal);
		}else{
			headingText.setText(""+ context.getResources().getString(StringResources2.addressproof_tv));
			uploadFilesMessage.setText(""+ context.getResources().getString(StringResources2.bank_proof_msg));
			uploadFilesMessage.setVisibility(View.VISIBLE);
			divider2.setVisibility(View.GONE);
			info_icon_click.setVisibility(View.GONE);
		}
		// Clears the attachment in place, so the user can pick another file without reopening the
		// dialog.
		deleteAttachmentIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetUploadState();
			}
		});
		// Does nothing unless AppDataContainer holds a captured file. The upload target depends on
		// docType. PAN_PROOF goes to KycPresenter under the fixed type "PAN", and ID_PROOF goes
		// there under docType. CONTACTUS goes to HamburgerMenuPresenterImpl, and every other type,
		// MY_PROFILE included, goes to AddCashPresenterImpl with docType. The shown attachment
		// name is passed as the last argument each time.
		upload_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					if (AppDataContainer.getInstance().getCapturedFile() != null) {
						// The progress dialog appears before the active dialog is dismissed, so
						// the user sees a progress indicator while the upload runs.
						VersionUpdateHelper.getInstance().showProgressDialog(context, context.getResources().getString(StringResources2.pf_Uploading));
						if (AppDataContainer.getInstance().getActiveDialog() != null) {
							if (AppDataContainer.getInstance().getActiveDialog().isShowing()) {
								AppDataContainer.getInstance().getActiveDialog().dismiss();
							}
						}
						if ("PAN_PROOF".equalsIgnoreCase(docType)) {
							CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kycupload");
							KycPresenter.getInstance().uploadPanImage(context, new File(AppDataContainer.getInstance().getCapturedFile().getPath()), "PAN", attachedDocName.getText().toString());
						} else if ("ID_PROOF".equalsIgnoreCase(docType)) {
							KycPresenter.getInstance().uploadPanImage(context, new File(AppDataContainer.getInstance().getCapturedFile().getPath()), docType, attachedDocName.getText().toString());
						} else if ("CONTACTUS".equalsIgnoreCase(docType)) {
							HamburgerMenuPresenterImpl.getInstance().uploadDocument(new File(AppDataContainer.getInstance().getCapturedFile().getPath()), "CONTACTUS", attachedDocName.getText().toString());
						}else
							AddCashPresenterImpl.getInstance().uploadDocument(new File(AppDataContainer.getInstance().getCapturedFile().getPath()), docType, attachedDocName.getText().toString());
					}
				}catch (Exception e){
					AppHelper.getInstance().logException(context,e);
				}
			}
		});
		// Opens the guidelines dialog for the same docType through the session, which tracks it as
		// a dialog.
		info_icon_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					session.showDialog(new GuidelinesDialog(context, docType));

				}catch (Exception e){
					AppHelper.getInstance().logException(context,e);
				}
			}
		});
		// Locks the icons and stores pickSource before any permission check, so the source is
		// already recorded when a later grant resumes the camera.
		cameraIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					CommunicationHandler.getInstance().sendPlayerEvent("PanCard camera click true");
					disableClicksBriefly();
					pickSource = 1;
					if (docType.equalsIgnoreCase("PAN_PROOF")) {
						CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kyccamera");
					}
					AppDataContainer.getInstance().setPickSource(pickSource);
					// From API 23 (M) camera permission is checked at runtime. If it is missing,
					// the request is made, with code 200, and the camera waits for the grant
					// (pendingAction 1), which resumes it.
					if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.CAMERA, context)) {
							pendingAction = 1;
							RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.CAMERA, 200, context); // request camera permission
						} else {
							launchCamera();
						}
					} else {
						if (docType.equalsIgnoreCase("PAN_PROOF")) {
							AppHelper.getInstance().prepareImageFile(context, "pan_card");
							CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kyccamera");
							AppHelper.getInstance().openCameraCapture(activity, 2001);
						} else if (docType.equalsIgnoreCase("ID_PROOF")) {
							AppHelper.getInstance().prepareImageFile(context, "aadhar_card");
							AppHelper.getInstance().openCameraCapture(activity, 2012);
						} else if (docType.equalsIgnoreCase("MY_PROFILE")) {
							AppHelper.getInstance().prepareImageFile(context, "profile_pic");
							AppHelper.getInstance().openCameraCapture(activity, 2005);
						} else if (docType.equalsIgnoreCase("CONTACTUS")) {
							AppHelper.getInstance().prepareImageFile(context, "_img");
							AppHelper.getInstance().openCameraCapture(activity, 2007);
						} else {
							AppHelper.getInstance().prepareImageFile(context, "_Bank_doc");
							AppHelper.getInstance().openCameraCapture(activity, 2003);
						}
					}
				}catch (Exception e){
					AppHelper.getInstance().logException(context,e);
				}
			}
		});


		// Locks the icons and stores pickSource 2 in the container before choosing how to open the
		// picker.
		galleryIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					CommunicationHandler.getInstance().sendPlayerEvent("PanCard gallery click true");
					disableClicksBriefly();
					pickSource = 2; // Pick File...
					if (docType.equalsIgnoreCase("PAN_PROOF")) {
						CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kycdoc");
					}
					AppDataContainer.getInstance().setPickSource(pickSource);
					AppHelper.getInstance().logDebug("Profilepic", android.os.Build.VERSION.SDK_INT + ">=23" + " <33");

					// From API 23 up to 32, storage permission handling goes to
					// AppHelper.checkStoragePermissionAndRetry together with pickSource. Below 23,
					// and from 33 (TIRAMISU) on, the picker opens directly, because the legacy
					// storage permission has no effect from 33.
					if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
						AppHelper.getInstance().checkStoragePermissionAndRetry(context, pickSource);
					} else {
						if (docType.equalsIgnoreCase("PAN_PROOF")) {
							AppHelper.getInstance().openImagePicker(activity, "Kyc", 2002);
						} else if (docType.equalsIgnoreCase("ID_PROOF")) {
							AppHelper.getInstance().openImagePicker(activity, "Kyc", 2013);
						} else if (docType.equalsIgnoreCase("CONTACTUS")) {
							AppHelper.getInstance().openImagePicker(activity, "contactus", 2008);
						} else {
							AppHelper.getInstance().openImagePicker(activity, "Bank_doc", 2004);
						}
					}
				}catch (Exception e){
					AppHelper.getInstance().logException(context,e);
				}
			}
		});
		// Deletes the temporary file and clears the camera and gallery flags, the captured file
		// and the pending URI before dismissing, so the next dialog starts with no leftover
		// capture state.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {CommunicationHandler.getInstance().reportScreenEvent("camera dialog PanCard false");
					CommunicationHandler.getInstance().sendTrackingEvent("camera dialog PanCard", "stop");
					AppHelper.getInstance().deleteTempFile();
					AppDataContainer.getInstance().setCameraOpen(false);
					AppDataContainer.getInstance().setGalleryOpen(false);
					AppDataContainer.getInstance().setCapturedFile(null);
					AppDataContainer.getInstance().setPendingCaptureUri(null);
					dismiss();
				}catch (Exception e){
					AppHelper.getInstance().logException(context,e);
				}
			}
		});
			// Showing is the last step, after every listener is attached. An exception earlier in
			// the outer try jumps to the catch, so the dialog is then not displayed.
			showDialogFullScreen(this,context);
		}catch (Exception e){
			AppHelper.getInstance().logException(context,e);
		}

	}


	/**
	 * Maps docType to a file-name tag and a request code, prepares the image file, then opens the
	 * capture on the host activity. Each type gets its own code (2001, 2012, 2005, 2007, 2003), so
	 * these results can be told apart. It is called directly when camera permission is held, and
	 * through resumeCamera after a grant.
	 */
	public void launchCamera()
	{
		try {
			if (docType.equalsIgnoreCase("PAN_PROOF")) {
				AppHelper.getInstance().prepareImageFile(context, "pan_card");
				AppHelper.getInstance().openCameraCapture(activity, 2001);
			} else if (docType.equalsIgnoreCase("ID_PROOF")) {
				AppHelper.getInstance().prepareImageFile(context, "aadhar_card");
				AppHelper.getInstance().openCameraCapture(activity, 2012);
			} else if (docType.equalsIgnoreCase("MY_PROFILE")) {
				AppHelper.getInstance().prepareImageFile(context, "profile_pic");
				AppHelper.getInstance().openCameraCapture(activity, 2005);
			} else if (docType.equalsIgnoreCase("CONTACTUS")) {
				AppHelper.getInstance().prepareImageFile(context, "_img");
				AppHelper.getInstance().openCameraCapture(activity, 2007);
			} else {
				AppHelper.getInstance().prepareImageFile(context, "_Bank_doc");
				AppHelper.getInstance().openCameraCapture(activity, 2003);
			}
		}catch (Exception e){
			AppHelper.getInstance().logException(context,e);
		}
	}
	/**
	 * Switches the dialog to its attached state: the source options hide, the file row shows
	 * docName, and the upload button becomes clickable with the green selector and white text.
	 * Because of the "" + concatenation, a null docName is shown as "null".
	 */
	public void showAttachedDocument(String docName){
		try {
			upload_options.setVisibility(View.GONE);
			upload_options_text_ll.setVisibility(View.GONE);
			doc_file_view_ll.setVisibility(View.VISIBLE);
			attachedDocName.setText("" + docName);

			upload_button.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.pf_confirm_green_button_selector));
			upload_button.setClickable(true);
			upload_button.setEnabled(true);
			upload_button.setTextColor(context.getResources().getColor(ColorResources.white));
		} catch (Exception e) { e.printStackTrace();
		}
	}
	/** The picker waiting for the storage or camera permission: 1 camera, 2 gallery, 0 none (KycActivity, AppHelper.onPermissionResult resume it). */
	public int pendingAction;

	/**
	 * Entry point after a camera grant. It does no permission check of its own, so it assumes the
	 * permission is already held.
	 */
	public void resumeCamera() {
		launchCamera();
	}

	/**
	 * Entry point after a storage grant. It goes through pickFromGallery, which checks the
	 * permission again.
	 */
	public void resumeGallery() {
		pickFromGallery();
	}

	/**
	 * Without WRITE_EXTERNAL_STORAGE, it requests that permission with code 2001 and returns, so
	 * the picker opens only on a later call such as resumeGallery. With the permission, the picker
	 * opens with a tag and code per docType: 2002 for PAN_PROOF, 2013 for ID_PROOF, 2008 for
	 * CONTACTUS, and 2004 for any other type.
	 */
	public void pickFromGallery(){
		try {
			if (!RunTimePermissionUtils.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
				RunTimePermissionUtils.getInstance().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2001, context);
			} else {
				if (docType.equalsIgnoreCase("PAN_PROOF")) {
					AppHelper.getInstance().openImagePicker(activity, "Kyc", 2002);
				} else if (docType.equalsIgnoreCase("ID_PROOF")) {
					AppHelper.getInstance().openImagePicker(activity, "Kyc", 2013);
				} else if (docType.equalsIgnoreCase("CONTACTUS")) {
					AppHelper.getInstance().openImagePicker(activity, "contactus", 2008);
				} else {
					AppHelper.getInstance().openImagePicker(activity, "Bank_doc", 2004);
				}
			}
		}catch (Exception e){
			AppHelper.getInstance().logException(context,e);
		}
	}
}
