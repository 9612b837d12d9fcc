/*
 * Lets the user enter a PAN number, attach an image picked from the device or taken with the
 * camera, and submit both to the PAN update endpoint. The upload_pic and click_pic buttons start
 * activities whose results arrive in onActivityResult, which shows the image and stores its Base64
 * JPEG text in encodedImage. onDoneClick then builds a form from the user id, the trimmed number
 * and that text, and passes it to a fresh PanLogicImpl. The host must call setContext and
 * setOnDialogInteractionListener before showing the dialog, because the network check, the logic
 * object and both close paths use them. The listener hears true only after a "Success" reply and
 * false on cancel.
 */
package com.minoza.core.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.util.Base64;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.dialogs.panModel.PanDO;
import com.minoza.core.dialogs.panModel.PanDialogFormDO;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Dialog for updating the PAN number of the user
 */

@EFragment(R.layout.pan_dialog)
public class PanDialog extends CoreDialog{

    private static String TAG = PanDialog.class.getSimpleName();
    /**
     * Request codes let onActivityResult tell a gallery pick (1) from a camera capture (2).
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CAPTURE_IMAGE = 2;

    @ViewById(R.id.edit_text_pan_number)
    EditText editTextPanNumber;

    @ViewById(R.id.input_layout_pan_number)
    TextInputLayout inputLayoutPanNumber;

    @ViewById(R.id.image_picked)
    ImageView imagePicked;

    /**
     * Supplied through setContext rather than taken from the fragment; it feeds the network check,
     * the stored profile lookup and PanLogicImpl, so it must be set before Done is pressed.
     */
    private Context context;

    /**
     * Starts empty, so a submit with no image sends an empty pan_image; each new image overwrites
     * the previous encoding.
     */
    private String encodedImage = "";

    /**
     * Cancel and a successful upload response both call this, so it must be set before either can
     * happen.
     */
    private onDialogInteractionListener onDialogInteractionListener;

    /**
     * Created again for each upload; onDestroy sets it to null, and both callbacks check it to
     * skip their work once the dialog is gone.
     */
    private PanLogicImpl panLogic;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnDialogInteractionListener(
            PanDialog.onDialogInteractionListener onDialogInteractionListener) {
        this.onDialogInteractionListener = onDialogInteractionListener;
    }

    @AfterViews
    void updateUI() {
        // Runs once views are bound: the window background becomes transparent so only the
        // layout's own background shows, the title bar is removed, and outside touches or back
        // cancel the dialog.
        System.gc();
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
    }


    /***
     * Call service to update pan number
     */

    private void doPanupdateNetworkCall(){
        // Without a network nothing is sent, the loader is not shown, and only a toast appears.
        if (CommonMethodSUtil.isNetworkAvailable(context)) {
            // The loader is shown before the request and hidden again in whichever callback runs.
            showLoaderDialog("panupload");

            PanDialogFormDO panDialogFormDO = new PanDialogFormDO();
            panDialogFormDO.setPostURL(UrlConstants.PANCARDUPDATE);
            try{
                // Any exception while reading the stored profile, including a missing profile, is
                // swallowed and user_id stays unset on the form.
                panDialogFormDO.setUser_id(SharedPreferenceInfoUtil.getUserProfileData(context).getUser_id());
            }catch (Exception e){}
            // Trimmed, so input such as "  ab12 " is sent as "ab12".
            panDialogFormDO.setPan_number(editTextPanNumber.getText().toString().trim());
            panDialogFormDO.setPan_image(encodedImage);

            panLogic = new PanLogicImpl(context);
            panLogic.uploadPanPhoto(panDialogFormDO, new ViewListener<PanDO>() {
                @Override
                public void onSuccess(PanDO response) {
                    // A null response, or one arriving after onDestroy has cleared panLogic, is
                    // dropped without touching the loader or the listener.
                    if(response != null && panLogic!=null){
                        // The dialog closes with a true flag only for the exact message
                        // "Success"; any other message is shown and the dialog stays open.
                        hideLoaderDialog();
                        if(response.getResponse().getMessage().equals("Success")){
                            onDialogInteractionListener.onDialogDismiss(true);
                            getDialog().dismiss();
                        } else {
                            showToast(response.getResponse().getMessage());
                        }
                    }
                }
                @Override
                public void onError(Exception error) {
                    // An error arriving after onDestroy is dropped; otherwise the loader closes
                    // and a generic message is shown.
                    if(panLogic!=null){
                        hideLoaderDialog();
                        showToast("Something went wrong try again");
                    }
                }
            });

        } else {
           showToast(getString(R.string.no_internet_error));
        }
    }

    /***
     * On click upload pic
     */
    @Click(R.id.upload_pic)
    void uploadPic(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select the PAN card"), REQUEST_PICK_IMAGE);
    }

    /***
     * On click capture pic
     */
    @Click(R.id.click_pic)
    void clickPic(){
        // With no output URI given, the camera returns only a small thumbnail bitmap in the "data"
        // extra, which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE_IMAGE);
    }

    /**
     * A picked image or a taken photo is shown and kept, encoded, for the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and missing data are ignored, so the previous image and encoding
        // remain.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        try {
            // Each branch also checks the payload its source provides, a content URI for picks and
            // extras for captures, so a mismatched or empty result leaves bitmap null.
            if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            } else if (requestCode == REQUEST_CAPTURE_IMAGE && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } catch (IOException e) {
            // A read failure leaves bitmap null, so the previous image and encoding stay as they
            // were.
            showToast("Image could not be read");
        }
        if (bitmap != null) {
            imagePicked.setImageBitmap(bitmap);
            // The return value is not needed here; the call matters because it sets encodedImage.
            getStringImage(bitmap);
        }
    }

    /***
     * On click cancel
     */
    @Click(R.id.cancel_button)
    void onCancelClick(){
        // The listener must already be set; the host is told false before the dialog closes.
        onDialogInteractionListener.onDialogDismiss(false);
        getDialog().dismiss();
    }

    /***
     * On click done button
     */
    @Click(R.id.done_button)
    void onDoneClick(){
        // Only the trimmed number is checked: whitespace-only input counts as empty and shows the
        // toast, while a missing image does not stop the upload.
        if(!editTextPanNumber.getText().toString().trim().equals("")){
            doPanupdateNetworkCall();
        }else{
            showToast("Select a image");
        }
    }

/******************************************************************************************
                                 GETTING IMAGE METHODS
 ******************************************************************************************/

    /***
     * Get encoded image whilst pick
     */
    protected String getStringImage(Bitmap bmp) {
        // Compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which insert a
        // line break every 76 characters; every 3 input bytes become 4 characters, and the text is
        // both stored and returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    private File createTempFile() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                System.currentTimeMillis()+"_image.jpeg");
    }

    @Override
    public void onDestroy() {
        // A response that arrives after the dialog is closed is then ignored.
        panLogic = null;
        super.onDestroy();
    }

    /**
     * Host callback: true after a successful upload, false on cancel.
     */
    public interface onDialogInteractionListener{
        void onDialogDismiss(boolean isPanUploadSuccess);
    }
}
