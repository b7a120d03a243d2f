/*
 * String constants for the document, face and QR capture flows, grouped into three nested static
 * classes with no methods or state. Document and face each hold two families of values: one in the
 * form "screen_field" under TEXT_CONFIG_ names, and one in plain camelCase with no underscore. QR
 * holds only the first family. Since the two spellings differ, a value from one family never
 * equals a value from the other, so code that reads a value must pick the family it means.
 */
package co.belrabex.hypersnapsdk.helpers;

/**
 * Every value here is a static final String set from a literal, which makes it a compile-time
 * constant that Java copies into each class that uses it. After changing a value, recompile those
 * classes too, or they keep the old text. The outer class holds no members of its own, so callers
 * write paths such as CustomTextStringConst.QRScanTextConfigs.TEXT_CONFIG_QR_CAPTURE_TITLE.
 */
public class CustomTextStringConst {

    /**
     * The underscore family runs up to the retake section, grouped by screen under the existing
     * comments. The camelCase family starts below it and has no camera or location permission
     * entries. It also has one capture sub-text value where the underscore family has separate
     * front and back ones.
     */
    public static class DocCaptureTextConfigs {
        //instructions page
        public static final String TEXT_CONFIG_DOC_INSTRUCTIONS_TITLE = "docInstructions_title";
        /**
         * Each underscore value is a screen prefix, an underscore, then a field, such as
         * "docInstructions" + "_" + "desc". The constant name says SUBTITLE where the value says
         * desc, so search by value, not by name, when matching entries.
         */
        public static final String TEXT_CONFIG_DOC_INSTRUCTIONS_SUBTITLE = "docInstructions_desc";
        public static final String TEXT_CONFIG_DOC_INSTRUCTIONS_BUTTON = "docInstructions_button";
        public static final String TEXT_CONFIG_DOC_INSTRUCTIONS_UPLOAD_BUTTON = "docInstructions_uploadButton";

        //loading page
        public static final String TEXT_CONFIG_DOC_LOADER_TITLE = "docLoader_title";
        /**
         * The loading page has only a title and a description, and the title sits on the line
         * above.
         */
        public static final String TEXT_CONFIG_DOC_LOADER_DESC = "docLoader_desc";

        //camera permission
        public static final String TEXT_CONFIG_DOC_CAMERA_PERMISSION_TITLE = "docCapture_cameraAccessTitle";
        /**
         * Camera permission values share the "docCapture_" prefix with the capture page, so a
         * search on that prefix also finds these and the location entries.
         */
        public static final String TEXT_CONFIG_DOC_CAMERA_PERMISSION_DESC = "docCapture_cameraAccessDesc";
        public static final String TEXT_CONFIG_DOC_CAMERA_PERMISSION_BUTTON = "docCapture_cameraAccessButton";

        //location permission
        public static final String TEXT_CONFIG_DOC_LOCATION_PERMISSION_TITLE = "docCapture_locationAccessTitle";
        /**
         * The location permission group has five entries, including separate settings and cancel
         * buttons and an error text, against three for camera permission.
         */
        public static final String TEXT_CONFIG_DOC_LOCATION_PERMISSION_DESC = "docCapture_locationAccessDesc";
        public static final String TEXT_CONFIG_DOC_LOCATION_PERMISSION_SETTINGS_BUTTON = "docCapture_locationAccessSettingsButton";
        public static final String TEXT_CONFIG_DOC_LOCATION_PERMISSION_CANCEL_BUTTON = "docCapture_locationAccessCancelButton";
        public static final String TEXT_CONFIG_DOC_LOCATION_PERMISSION_ERROR = "docCapture_locationAccessError";

        //capture page
        public static final String TEXT_CONFIG_DOC_CAPTURE_TITLE = "docCapture_title";
        public static final String TEXT_CONFIG_DOC_CAPTURE_DESC = "docCapture_desc";
        /**
         * The front and back sub texts are two distinct values here. The camelCase family keeps a
         * single DOC_CAPTURE_SUB_TEXT instead.
         */
        public static final String TEXT_CONFIG_DOC_CAPTURE_FRONT_SUB_TEXT = "docCapture_frontSubText";
        public static final String TEXT_CONFIG_DOC_CAPTURE_BACK_SUB_TEXT = "docCapture_backSubText";
        public static final String TEXT_CONFIG_DOC_CAPTURE_DOC_FOUND = "docCapture_docFound";
        public static final String TEXT_CONFIG_DOC_CAPTURE_DOC_NOT_FOUND = "docCapture_docNotFound";
        /**
         * The auto-capture wait and error values sit beside the guidance values below them, which
         * all share the "docCapture_" prefix.
         */
        public static final String TEXT_CONFIG_DOC_CAPTURE_AUTO_CAPTURE_WAIT = "docCapture_autoCaptureWait";
        public static final String TEXT_CONFIG_DOC_CAPTURE_AUTO_CAPTURE_ERROR = "docCapture_autoCaptureError";
        public static final String TEXT_CONFIG_DOC_CAPTURE_MOVE_CLOSER = "docCapture_moveCloser";
        public static final String TEXT_CONFIG_DOC_CAPTURE_MOVE_AWAY_FROM_CAMERA = "docCapture_moveAwayFromCamera";
        public static final String TEXT_CONFIG_DOC_CAPTURE_MOVE_AWAY_FROM_EDGE = "docCapture_moveAwayFromEdge";
        public static final String TEXT_CONFIG_DOC_CAPTURE_BARCODE_SCANNED = "docCapture_barcodeScanned";
        public static final String TEXT_CONFIG_DOC_CAPTURE_SCANNING_BARCODE = "docCapture_scanningBarcode";

        //review page
        public static final String TEXT_CONFIG_DOC_REVIEW_TITLE = "docReview_title";
        public static final String TEXT_CONFIG_DOC_REVIEW_DESC = "docReview_desc";
        public static final String TEXT_CONFIG_DOC_REVIEW_RETAKE_BUTTON = "docReview_retakeButton";
        /**
         * The name says CONTINUE while the value says usePhotoButton. Any match must use the exact
         * value.
         */
        public static final String TEXT_CONFIG_DOC_REVIEW_CONTINUE_BUTTON = "docReview_usePhotoButton";

        //file upload errors
        public static final String TEXT_CONFIG_DOC_UPLOAD_ALLOWED_FILE_TYPE_ERROR = "docUpload_allowedFileTypeError";
        /**
         * The upload error values use their own "docUpload_" prefix, not the instructions or
         * capture prefix.
         */
        public static final String TEXT_CONFIG_DOC_UPLOAD_READ_FILE_ERROR = "docUpload_readFileError";
        public static final String TEXT_CONFIG_DOC_UPLOAD_NO_SUPPORTED_APP_TYPE_ERROR = "docUpload_noSupportedAppTypeError";
        public static final String TEXT_CONFIG_DOC_UPLOAD_PASSWORD_PROTECTED_ERROR = "docUpload_passwordProtectedError";

        //retake page
        public static final String TEXT_CONFIG_DOC_RETAKE_TITLE = "docRetake_title";
        /**
         * The retake page has a title and one button, and the title sits on the line above.
         */
        public static final String TEXT_CONFIG_DOC_RETAKE_BUTTON = "docRetake_button";

        /**
         * The camelCase family starts here. The instructions button pairs by meaning with
         * "docInstructions_button", but its value ends in "Proceed", so the word after the screen
         * name does not always match between families.
         */
        public static final String DOC_INSTRUCTIONS_BUTTON = "docInstructionsProceed";
        public static final String DOC_INSTRUCTIONS_TITLE = "docInstructionsTitle";
        public static final String DOC_INSTRUCTIONS_SUBTITLE = "docInstructionsSubtitle";
        public static final String DOC_INSTRUCTIONS_UPLOAD_BUTTON = "docInstructionsUpload";

        public static final String DOC_LOADER_TITLE = "docLoaderTitle";
        public static final String DOC_LOADER_DESC = "docLoaderDesc";

        public static final String DOC_CAPTURE_DOC_FOUND = "docCaptureDocFound";
        public static final String DOC_CAPTURE_DOC_NOT_FOUND = "docCaptureDocNotFound";
        public static final String DOC_CAPTURE_AUTO_CAPTURE_WAIT = "docCaptureAutoCaptureWait";
        public static final String DOC_CAPTURE_AUTO_CAPTURE_ERROR = "docCaptureAutoCaptureError";

        public static final String DOC_CAPTURE_SCANNING_BARCODE = "docCaptureScanningBarcode";
        public static final String DOC_CAPTURE_MOVE_AWAY_FROM_EDGE = "docCaptureMoveAwayFromEdge";
        public static final String DOC_CAPTURE_MOVE_AWAY_FROM_CAMERA = "docCaptureMoveAwayFromCamera";
        public static final String DOC_CAPTURE_MOVE_CLOSER = "docCaptureMoveCloser";
        public static final String DOC_CAPTURE_BARCODE_SCANNED = "docCaptureBarcodeScanned";
        public static final String DOC_CAPTURE_TITLE = "docCaptureTitle";
        /**
         * The description is spelled out in full here ("docCaptureDescription"), while the
         * underscore family shortens it to "docCapture_desc".
         */
        public static final String DOC_CAPTURE_DESC = "docCaptureDescription";
        /**
         * There is one sub-text value for both document sides, unlike the separate front and back
         * values above.
         */
        public static final String DOC_CAPTURE_SUB_TEXT = "docCaptureSubText";

        public static final String DOC_REVIEW_TITLE = "docReviewTitle";
        /**
         * The review description also uses the full word "Description" in the camelCase form.
         */
        public static final String DOC_REVIEW_DESC = "docReviewDescription";
        public static final String DOC_REVIEW_RETAKE_BUTTON = "docReviewRetakeButton";
        public static final String DOC_REVIEW_CONTINUE_BUTTON = "docReviewContinueButton";

        public static final String DOC_UPLOAD_ALLOWED_FILE_TYPE_ERROR = "docUploadAllowedFileTypeError";
        public static final String DOC_UPLOAD_NO_SUPPORTED_APP_TYPE_ERROR = "docUploadNoSupportedAppTypeError";
        public static final String DOC_UPLOAD_READ_FILE_ERROR = "docUploadReadFileError";
        public static final String DOC_UPLOAD_PASSWORD_PROTECTED_ERROR = "docUploadPasswordProtectedError";

        /**
         * Both retake values end in "Text", a suffix the underscore family's retake entries lack.
         */
        public static final String DOC_RETAKE_TITLE = "docRetakeTitleText";
        public static final String DOC_RETAKE_BUTTON = "docRetakeButtonText";

    }

    /**
     * Face values follow the same two families as the document class. The underscore family adds
     * gesture entries, and the camelCase family adds timeout entries.
     */
    public static class FaceCaptureTextConfigs {
        //instructions page
        public static final String TEXT_CONFIG_FACE_INSTRUCTIONS_TITLE = "faceInstructions_title";
        /**
         * This value and TEXT_CONFIG_FACE_INSTRUCTIONS_BUTTON are the same string. Java rejects
         * equal constants as two case labels in one switch, and editing only one of them makes
         * them differ.
         */
        public static final String TEXT_CONFIG_FACE_INSTRUCTIONS_PROCEED = "faceInstructions_button";
        public static final String TEXT_CONFIG_FACE_INSTRUCTIONS_DESC = "faceInstructions_desc";
        public static final String TEXT_CONFIG_FACE_INSTRUCTIONS_BUTTON = "faceInstructions_button";

        //loading page
        public static final String TEXT_CONFIG_FACE_LOADER_TITLE = "faceLoader_title";
        public static final String TEXT_CONFIG_FACE_LOADER_DESC = "faceLoader_desc";

        //camera permission
        public static final String TEXT_CONFIG_FACE_CAMERA_PERMISSION_TITLE = "faceCapture_cameraAccessTitle";
        public static final String TEXT_CONFIG_FACE_CAMERA_PERMISSION_DESC = "faceCapture_cameraAccessDesc";
        public static final String TEXT_CONFIG_FACE_CAMERA_PERMISSION_BUTTON = "faceCapture_cameraAccessButton";

        //location permission
        public static final String TEXT_CONFIG_FACE_LOCATION_PERMISSION_TITLE = "faceCapture_locationAccessTitle";
        public static final String TEXT_CONFIG_FACE_LOCATION_PERMISSION_DESC = "faceCapture_locationAccessDesc";
        public static final String TEXT_CONFIG_FACE_LOCATION_PERMISSION_SETTINGS_BUTTON = "faceCapture_locationAccessSettingsButton";
        public static final String TEXT_CONFIG_FACE_LOCATION_PERMISSION_CANCEL_BUTTON = "faceCapture_locationAccessCancelButton";
        public static final String TEXT_CONFIG_FACE_LOCATION_PERMISSION_ERROR = "faceCapture_locationAccessError";

        //capture page
        public static final String TEXT_CONFIG_FACE_CAPTURE_TITLE = "faceCapture_title";
        /**
         * The retake title and button sit under the capture page section but use the "faceRetake_"
         * prefix.
         */
        public static final String TEXT_CONFIG_FACE_RETAKE_TITLE = "faceRetake_title";
        public static final String TEXT_CONFIG_FACE_RETAKE_BUTTON = "faceRetake_button";
        public static final String TEXT_CONFIG_FACE_NOT_FOUND = "faceCapture_faceNotFound";
        public static final String TEXT_CONFIG_FACE_FOUND = "faceCapture_faceFound";
        public static final String TEXT_CONFIG_FACE_MOVE_CLOSER = "faceCapture_moveCloser";
        public static final String TEXT_CONFIG_FACE_MOVE_AWAY = "faceCapture_moveAway";
        public static final String TEXT_CONFIG_FACE_LOOK_STRAIGHT = "faceCapture_lookStraight";
        public static final String TEXT_CONFIG_FACE_STAY_STILL = "faceCapture_stayStill";
        public static final String TEXT_CONFIG_FACE_MULTIPLE_FACES = "faceCapture_multipleFaces";
        public static final String TEXT_CONFIG_FACE_ALERT_BOX_TEXT_MESSAGE = "faceCapture_alertText";
        public static final String TEXT_CONFIG_FACE_NOT_PRESENT_IN_CAPTURE_IMAGE = "faceCapture_faceNotPresentInCapturedImage";
        /**
         * Like the values above it, this one uses the "faceCapture_" prefix and has no camelCase
         * counterpart in this class.
         */
        public static final String TEXT_CONFIG_FACE_DEVICE_WRONG_ORIENTATION = "faceCapture_deviceWrongOrientation";

        /**
         * The auto-capture values use the "faceAutoCapture_" prefix, and the gesture values below
         * use "faceGesture_". Neither starts with "faceCapture_".
         */
        public static final String TEXT_CONFIG_FACE_AUTO_CAPTURE_WAIT = "faceAutoCapture_stayStill";
        public static final String TEXT_CONFIG_FACE_AUTO_CAPTURE_ACTION = "faceAutoCapture_labelChange";
        public static final String TEXT_CONFIG_GESTURE_LOOK_LEFT = "faceGesture_lookLeft";
        public static final String TEXT_CONFIG_GESTURE_LOOK_RIGHT = "faceGesture_lookRight";
        public static final String TEXT_CONFIG_GESTURE_LOOK_STRAIGHT = "faceGesture_lookStraight";

        /**
         * The camelCase family for faces starts here and has no permission, location or
         * orientation entries.
         */
        public static final String FACE_INSTRUCTIONS_TITLE = "faceInstructionsTitle";
        public static final String FACE_INSTRUCTIONS_PROCEED = "faceInstructionsProceed";
        /**
         * This has the same value as FACE_INSTRUCTIONS_PROCEED, and the back-camera pair below
         * also shares one value, so each pair resolves to one string.
         */
        public static final String FACE_INSTRUCTIONS_PROCEED_BUTTON = "faceInstructionsProceed";
        public static final String FACE_INSTRUCTIONS_PROCEED_BACK_CAM = "faceInstructionsProceedBackCam";
        public static final String FACE_INSTRUCTIONS_PROCEED_BACK_CAM_BUTTON = "faceInstructionsProceedBackCam";
        public static final String FACE_INSTRUCTIONS_DESC = "faceInstructionsDesc";

        public static final String FACE_LOADER_TITLE = "faceLoaderTitle";
        public static final String FACE_LOADER_DESC = "faceLoaderDesc";
        public static final String FACE_CAPTURE_TITLE = "faceCaptureTitle";
        public static final String FACE_FOUND = "faceCaptureFaceFound";
        public static final String FACE_NOT_FOUND = "faceCaptureFaceNotFound";
        public static final String FACE_MOVE_CLOSER = "faceCaptureMoveCloser";
        public static final String FACE_MOVE_AWAY = "faceCaptureMoveAway";
        public static final String FACE_LOOK_STRAIGHT = "faceCaptureLookStraight";
        /**
         * The gesture values drop the word "Look" that their constant names carry, for example
         * "faceGestureStraight".
         */
        public static final String FACE_GESTURE_LOOK_STRAIGHT = "faceGestureStraight";
        public static final String FACE_GESTURE_LOOK_LEFT = "faceGestureLeft";
        public static final String FACE_GESTURE_LOOK_RIGHT = "faceGestureRight";
        public static final String FACE_CAPTURE_AUTO_CAPTURE_WAIT = "faceCaptureAutoCaptureWait";
        public static final String FACE_CAPTURE_AUTO_CAPTURE_ACTION = "faceCaptureAutoCaptureAction";
        public static final String FACE_MULTIPLE_FACES = "faceCaptureMultipleFaces";
        /**
         * The value is "faceCaptureText", without the "Alert" that the constant name has.
         */
        public static final String FACE_CAPTURE_ALERT_TEXT = "faceCaptureText";
        public static final String FACE_CAPTURE_FACE_NOT_PRESENT_IN_CAPTURED_IMAGE = "faceCaptureFaceNotPresentInCapturedImage";
        public static final String FACE_RETAKE_TITLE = "faceRetakeTitleText";
        public static final String FACE_RETAKE_BUTTON = "faceRetakeButtonText";
        /**
         * The timeout title and description use the underscore form without a TEXT_CONFIG_ name,
         * while the timeout button uses camelCase ending in "ButtonText". None of the three has a
         * counterpart in the other family.
         */
        public static final String FACE_CAPTURE_TIMEOUT_TITLE = "faceCaptureTimeout_title";
        public static final String FACE_CAPTURE_TIMEOUT_DESC = "faceCaptureTimeout_desc";
        public static final String FACE_CAPTURE_TIMEOUT_BUTTON = "faceCaptureTimeoutButtonText";
    }

    /**
     * QR values come in the underscore family only, with instructions, camera permission and
     * capture groups, and no loader, location, review or retake entries.
     */
    public static class QRScanTextConfigs {
        //instructions page
        public static final String TEXT_CONFIG_QR_INSTRUCTIONS_TITLE = "qrInstructions_title";
        public static final String TEXT_CONFIG_QR_INSTRUCTIONS_DESC = "qrInstructions_desc";
        public static final String TEXT_CONFIG_QR_INSTRUCTIONS_BUTTON = "qrInstructions_button";

        //camera permission
        public static final String TEXT_CONFIG_QR_CAMERA_PERMISSION_TITLE = "qrCapture_cameraAccessTitle";
        /**
         * The camera permission values share the "qrCapture_" prefix with the capture page values.
         */
        public static final String TEXT_CONFIG_QR_CAMERA_PERMISSION_DESC = "qrCapture_cameraAccessDesc";
        public static final String TEXT_CONFIG_QR_CAMERA_PERMISSION_BUTTON = "qrCapture_cameraAccessButton";

        //capture page
        public static final String TEXT_CONFIG_QR_CAPTURE_TITLE = "qrCapture_title";
        public static final String TEXT_CONFIG_QR_CAPTURE_DESC = "qrCapture_desc";
        public static final String TEXT_CONFIG_QR_CAPTURE_SUB_TEXT = "qrCapture_subText";
        /**
         * The capture page adds a skip text that neither the document nor the face class has.
         */
        public static final String TEXT_CONFIG_QR_CAPTURE_SKIP_TEXT = "qrCapture_skipText";
    }
}
