/*
 * Builds a framed photo by letting the user choose or take a base picture, crop it square, then
 * stack stickers, bubbles and extra photos over it, adjust brightness and filters, and save the
 * result as a PNG. Pictures arrive through onActivityResult: picker and camera results go to the
 * cropper, and each crop result either replaces the base view in mainLayout or, when
 * ActivityState.pickFlag is 100, becomes a new photo layer. Layers are added to canvasFrame and
 * recorded in layers, while the static selectedSticker and selectedPhoto hold the layer most
 * recently made active. onClick switches the bottom panels, and saveImage snapshots canvasFrame
 * and passes it to SaveImageTask. Whether the interstitial ad has loaded decides if cropping and
 * sharing start at once or after a timed loading dialog.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_other.FM_HorizontalListView;
import com.ralladex.photo.frame.FamilyPhotoFrame.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lal.adhish.gifprogressbar.GifView;

import unnamed.ActivityState;
import unnamed.AdShowRunnable;
import unnamed.BannerAdHandler;
import unnamed.BrightnessController;
import unnamed.BrightnessSeekListener;
import unnamed.CaptionEditor;
import unnamed.ColorItemClickListener;
import unnamed.CropHelper;
import unnamed.CropImageRunnable;
import unnamed.EffectAdapter;
import unnamed.FallbackUris;
import unnamed.FilterItemClickListener;
import unnamed.FontAdapter;
import unnamed.FontItemClickListener;
import unnamed.HideOverlaysOnTouchListener;
import unnamed.ImageSourceDialogListener;
import unnamed.InterstitialAdHandler;
import unnamed.MediaScanCompletedListener;
import unnamed.OverlayController;
import unnamed.OverlayOperationListener;
import unnamed.PhotoOperationListener;
import unnamed.PhotoOverlayController;
import unnamed.ShareActivityRunnable;
import unnamed.StickerAdapter;
import unnamed.StickerBitmapClickListener;
import unnamed.StickerDialogDismissListener;
import unnamed.StickerGridClickListener;
import unnamed.StickerResources;
import unnamed.TextSizeSeekListener;
import unnamed.TextViewBinder;
import unnamed.ThemeAdapter;
import unnamed.ThemeAdapter2;
import unnamed.ValueHolder;

public class FM_EditActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so the active sticker layer outlives this activity instance; bindViews reads it on
     * creation, and the gravity case of onClick calls setGravity on it, so a layer must already be
     * selected there.
     */
    public static OverlayController selectedSticker;
    /**
     * Static photo-layer counterpart; setActiveSticker and setActivePhoto both deactivate these
     * two before activating one, so after either call at most one of them is active.
     */
    public static PhotoOverlayController selectedPhoto;
    public InterstitialAd interstitialAd;
    public ImageView textButton;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView galleryButton;
    public ImageView stickerButton;
    public ImageView filterButton;
    /**
     * Every sticker and photo layer placed on canvasFrame, in insertion order; created in
     * bindViews, so it is null until onCreate has reached that call.
     */
    public ArrayList<View> layers;
    /**
     * FileProvider URI for tempFile, set by openCamera only when external storage is mounted.
     */
    public Uri cameraUri;
    public ImageView imgStickerButton;
    public ImageView frameButton;
    public AlertDialog loadingDialog;
    public LinearLayout footerLayout;
    public LinearLayout colorLayout;
    public LinearLayout styleLayout;
    public LinearLayout sizeLayout;
    public ImageView colorButton;
    public ImageView styleButton;
    public ImageView sizeButton;
    public ImageView gravityButton;
    public TextView gravityText;
    public LinearLayout brightnessLayout;
    public ImageView brightnessButton;
    public ImageView frameImage;
    public ImageView filterImage;
    public RelativeLayout mainLayout;
    public String pendingAction;
    /**
     * Scratch file for picked images and camera output; assigned at the end of onCreate, on the
     * external storage root when mounted and in the app files directory otherwise.
     */
    public File tempFile;
    /**
     * Input URI for cropImage; set from the picker's data in requests 1 and 6, or by openCamera
     * before the camera starts.
     */
    public Uri imageUri;
    /**
     * Position in the three-step gravity cycle run by onClick: 0, then 1, then 2, then back to 0.
     */
    public int gravityState = 0;
    public SeekBar brightnessSeekBar;
    public SeekBar textSizeSeekBar;
    public RelativeLayout saveLayout;
    /**
     * Cropped base image; null until the first successful crop, and the text, save, filter,
     * brightness, sticker and image-sticker buttons show a toast instead of acting while it is
     * null.
     */
    public Bitmap sourceBitmap;
    /**
     * Cropped image waiting to become a photo layer; addPhotoView uses it only while
     * ActivityState.pendingFlag is 100.
     */
    public Bitmap pendingBitmap;
    /**
     * Index into StickerResources.drawableIds, read from the "data" intent extra with 1 as the
     * default.
     */
    public int frameIndex;
    public AdView bannerAd;
    public LinearLayout frameOptionsLayout;
    public String imagePath;
    public CaptionEditor captionEditor;
    public LinearLayout effectLayout;
    public FM_HorizontalListView effectList;
    public EffectAdapter effectAdapter;
    /**
     * Effect icon ids; setupEffectList appends to this list on each call rather than replacing it.
     */
    public ArrayList<Integer> iconIds = new ArrayList<>();
    public BrightnessController mainView;
    public FM_HorizontalListView colorListView;
    public FM_HorizontalListView fontList;
    public ThemeAdapter2 frameAdapter;
    public ArrayList<ValueHolder> frameList;
    public FM_HorizontalListView frameListView;
    public FrameLayout canvasFrame;
    /**
     * Drawable ids for the sticker grid, filled once by loadStickerIds during onCreate.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    public StickerAdapter stickerAdapter;
    /**
     * When set, addStickerView uses this bitmap for a new layer; when null it falls back to the
     * default bubble drawable.
     */
    public Bitmap stickerBitmap;
    public Typeface currentTypeface;
    public int textSize;
    public String[] fontNames = {"font24.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF", "font9.ttf", "font11.ttf", "font12.ttf", "font22.ttf", "font16.TTF", "font17.ttf", "font1.ttf"};
    public LinearLayout bannerBottomLayout;
    /**
     * Starts as opaque white; the listener classes read and change it through the static getter
     * and setter.
     */
    public int selectedColor = Color.WHITE;

    /**
     * The static getters and forwarders below let the separate listener and runnable classes reach
     * this activity's fields and methods; each takes the activity instance explicitly.
     */
    public static LinearLayout getSizeLayout(FM_EditActivity activity) {
        return activity.sizeLayout;
    }

    public static int getSelectedColor(FM_EditActivity activity) {
        return activity.selectedColor;
    }

    public static EffectAdapter getEffectAdapter(FM_EditActivity activity) {
        return activity.effectAdapter;
    }

    public static Typeface getCurrentTypeface(FM_EditActivity activity) {
        return activity.currentTypeface;
    }

    public static InterstitialAd getInterstitialAd(FM_EditActivity activity) {
        return activity.interstitialAd;
    }

    public static void openCameraFor(FM_EditActivity activity) {
        activity.openCamera();
    }

    public static void cropImageFor(FM_EditActivity activity) {
        activity.cropImage();
    }

    public static ArrayList getLayers(FM_EditActivity activity) {
        return activity.layers;
    }

    public static CaptionEditor getCaptionEditor(FM_EditActivity activity) {
        return activity.captionEditor;
    }

    public static ArrayList getStickerIds(FM_EditActivity activity) {
        return activity.stickerIds;
    }

    public static void addStickerViewFor(FM_EditActivity activity) {
        activity.addStickerView();
    }

    /**
     * Both setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static int setSelectedColor(FM_EditActivity activity, int color) {
        activity.selectedColor = color;
        return color;
    }

    public static Typeface setCurrentTypeface(FM_EditActivity activity, Typeface typeface) {
        activity.currentTypeface = typeface;
        return typeface;
    }

    /**
     * True for a connected or connecting network and false when there is no active network;
     * onCreate uses it only to decide whether to load the banner.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * The banner view is added to banner_container before loadAd so it is already attached when
     * content arrives; BannerAdHandler receives its callbacks.
     */
    public final void loadBannerAd() {
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.setAdListener(new BannerAdHandler(this));
        bannerAd.loadAd();
    }

    /**
     * Called from onCreate without a network check, so interstitialAd is non-null after onCreate;
     * onActivityResult and SaveImageTask test isAdLoaded to choose their delayed path.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
    }

    /**
     * Must run after bindViews has found brightnessSeekBar, otherwise the listener would be set on
     * null.
     */
    public final void initBrightnessSeekBar() {
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1 /* SELECT_FILE1 */:
                    try {
                        // The cropper reads imageUri, not tempFile; the copy below still runs
                        // first, and any exception it throws stops this branch before cropping
                        // starts.
                        this.imageUri = data.getData();
                        // try-with-resources closes both streams even when copyStream throws.
                        try (InputStream in = getContentResolver().openInputStream(data.getData());
                             FileOutputStream out = new FileOutputStream(tempFile)) {
                            copyStream(in, out);
                        }
                        // With no ad loaded the crop starts now; with one loaded a loading dialog
                        // appears and AdShowRunnable runs after 3000 ms.
                        if (!interstitialAd.isAdLoaded()) {
                            cropImage();
                            break;
                        } else {
                            showLoadingDialog();
                            new Handler().postDelayed(new AdShowRunnable(this), 3000);
                            break;
                        }
                    } catch (Exception e) {
                        // If copying the picked image fails, nothing is cropped and a toast says
                        // so. Both try branches break, so this case never falls into request 3.
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                // The camera wrote to the EXTRA_OUTPUT URI that openCamera also stored in
                // imageUri, so cropping can start without reading data.
                case 3 /* CAMERA_REQUEST */:
                    cropImage();
                    break;
                case 4:
                    break;
                // Request 2 adds a layer from FM_AddStickerActivity.selectedBitmap and stops
                // there, so pickFlag is left as it was and the next photo still replaces the base.
                case 2 /* ADD_STICKER_REQUEST */:
                    addPhotoView();
                    break;
                // Setting pickFlag to 100 before cropping marks the coming crop result as a new
                // photo layer instead of a new base image; the crop branch below resets it to 0.
                case 6 /* PICK_IMAGE */:
                    ActivityState.pickFlag = 100;
                    try {
                        this.imageUri = data.getData();
                        try (InputStream in = getContentResolver().openInputStream(data.getData());
                             FileOutputStream out = new FileOutputStream(tempFile)) {
                            copyStream(in, out);
                        }
                        if (!interstitialAd.isAdLoaded()) {
                            cropImage();
                            break;
                        } else {
                            showLoadingDialog();
                            // Same flow as request 1, except the delayed runnable is
                            // CropImageRunnable.
                            new Handler().postDelayed(new CropImageRunnable(this), 3000);
                            break;
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
            }
        }
        // Checked outside the switch so the crop result is handled for any resultCode;
        // CropHelper.result is read before the OK test, so it also runs when cropping was
        // cancelled.
        if (requestCode == CropHelper.REQUEST_CODE) {
            CropImageView.CropResult result = CropHelper.result(data);
            if (resultCode == RESULT_OK) {
                // The cropped file's path is resolved first because BitmapFactory.decodeFile needs
                // a file path, not a URI.
                imagePath = getRealPathFromUri(result.getUri());
                // Example: tapping the image-sticker button sends request 6, which sets pickFlag
                // to 100; here pickFlag goes back to 0, pendingFlag becomes 100, and addPhotoView
                // takes pendingBitmap and clears pendingFlag. Every other crop replaces the base
                // image instead.
                if (ActivityState.pickFlag == 100) {
                    ActivityState.pickFlag = 0;
                    pendingBitmap = BitmapFactory.decodeFile(imagePath);
                    ActivityState.pendingFlag = 100;
                    addPhotoView();


                } else {
                    sourceBitmap = BitmapFactory.decodeFile(imagePath);
                    // decodeFile returns null for a path it cannot decode, in which case the
                    // current base view stays as it was.
                    if (sourceBitmap != null) {
                        // Clearing mainLayout keeps a single BrightnessController as the base
                        // view; filterImage is given the same bitmap.
                        mainLayout.removeAllViews();
                        mainView = new BrightnessController(this, sourceBitmap);
                        filterImage.setImageBitmap(sourceBitmap);
                        mainLayout.addView(mainView);
                    }
                }
            } else if (resultCode == CropHelper.RESULT_ERROR) {
                result.getError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.frame:
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                frameOptionsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.gallary:
                footerLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                frameOptionsLayout.setVisibility(View.GONE);
                // Returns rather than breaks, though the effect is the same because nothing
                // follows the switch.
                showImageSourceDialog();
                return;
            case R.id.style:
                colorLayout.setVisibility(View.GONE);
                frameOptionsLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.VISIBLE);
                sizeLayout.setVisibility(View.GONE);
                break;
            case R.id.size:
                sizeLayout.setVisibility(View.VISIBLE);
                frameOptionsLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                break;
            // This button opens the sticker grid dialog through showStickerDialog.
            case R.id.iv_text:
                footerLayout.setVisibility(View.GONE);
                if (this.sourceBitmap != null) {
                    brightnessLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    frameOptionsLayout.setVisibility(View.GONE);
                    this.showStickerDialog();
                    return;
                }
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_save:
                footerLayout.setVisibility(View.GONE);
                if (this.sourceBitmap != null) {
                    effectLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.GONE);
                    frameOptionsLayout.setVisibility(View.GONE);
                    // Runtime permission checks only exist from API 23 (M); below that, saving
                    // runs directly. When the permission is missing it is requested with code 5
                    // and this click saves nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            saveImage();
                        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                        }
                    } else {
                        saveImage();
                    }
                    return;
                }
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_filter:
                footerLayout.setVisibility(View.GONE);
                if (this.sourceBitmap != null) {
                    effectLayout.setVisibility(View.VISIBLE);
                    brightnessLayout.setVisibility(View.GONE);
                    frameOptionsLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_brightness:
                footerLayout.setVisibility(View.GONE);
                frameOptionsLayout.setVisibility(View.GONE);
                if (this.sourceBitmap != null) {
                    this.brightnessLayout.setVisibility(View.VISIBLE);
                    this.effectLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
                break;
            case R.id.color:
                this.colorLayout.setVisibility(View.VISIBLE);
                frameOptionsLayout.setVisibility(View.GONE);
                this.styleLayout.setVisibility(View.GONE);
                this.sizeLayout.setVisibility(View.GONE);
                break;
            // An OK result for request 2 adds a photo layer built from
            // FM_AddStickerActivity.selectedBitmap.
            case R.id.sticker:
                footerLayout.setVisibility(View.GONE);
                if (this.sourceBitmap != null) {
                    brightnessLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    startActivityForResult(new Intent(this, FM_AddStickerActivity.class), 2);
                    return;
                }
                Toast.makeText(this, "Choose Image First", Toast.LENGTH_SHORT).show();
                break;
            // The picked image goes through request 6 and the cropper, then becomes a photo layer.
            case R.id.imgsticker:
                footerLayout.setVisibility(View.GONE);
                if (this.sourceBitmap != null) {
                    pickImageForSticker();
                    return;
                }
                Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                break;
            // Three taps from state 0 apply LEFT (state becomes 1), then RIGHT (state becomes 2),
            // then CENTER (state becomes 0), updating the icon and label each time. Any other
            // state value leaves everything unchanged.
            case R.id.gravity:
                colorLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                frameOptionsLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                if (gravityState == 0) {
                    gravityState = 1;
                    gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.fm_ic_alignright));
                    selectedSticker.setGravity(Paint.Align.LEFT);
                    gravityText.setText("Right");
                } else if (gravityState == 1) {
                    gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.fm_ic_alignleft));
                    selectedSticker.setGravity(Paint.Align.RIGHT);
                    gravityText.setText("Left");
                    gravityState = 2;
                } else if (gravityState == 2) {
                    gravityState = 0;
                    gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.fm_ic_aligncenter));
                    selectedSticker.setGravity(Paint.Align.CENTER);
                    gravityText.setText("Center");
                    return;
                } else {
                    return;
                }
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_edit_activity);
        loadInterstitialAd();
        bannerBottomLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }
        loadStickerIds();
        bindViews();
        setupColorList();
        setupFontList();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initTextSizeSeekBar() {

        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
    }

    /**
     * The chosen index and the same options array go to ImageSourceDialogListener, so the array
     * order decides which index means camera, library or cancel.
     */
    public final void showImageSourceDialog() {
        CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new ImageSourceDialogListener(this, options));
        builder.show();
    }

    /**
     * Adds 43 ids in grid order; getStickerIds exposes the same list, so a grid position maps to
     * the id at that index.
     */
    public final void loadStickerIds() {
        stickerIds.add(R.drawable.fm_s1);
        stickerIds.add(R.drawable.fm_s2);
        stickerIds.add(R.drawable.fm_s3);
        stickerIds.add(R.drawable.fm_s4);
        stickerIds.add(R.drawable.fm_s5);
        stickerIds.add(R.drawable.fm_s6);
        stickerIds.add(R.drawable.fm_s7);
        stickerIds.add(R.drawable.fm_s8);
        stickerIds.add(R.drawable.fm_s9);
        stickerIds.add(R.drawable.fm_s10);
        stickerIds.add(R.drawable.fm_s11);
        stickerIds.add(R.drawable.fm_s29);
        stickerIds.add(R.drawable.fm_s30);
        stickerIds.add(R.drawable.fm_s12);
        stickerIds.add(R.drawable.fm_s13);
        stickerIds.add(R.drawable.fm_s14);
        stickerIds.add(R.drawable.fm_s15);
        stickerIds.add(R.drawable.fm_s16);
        stickerIds.add(R.drawable.fm_s17);
        stickerIds.add(R.drawable.fm_s18);
        stickerIds.add(R.drawable.fm_s19);
        stickerIds.add(R.drawable.fm_s20);
        stickerIds.add(R.drawable.fm_s21);
        stickerIds.add(R.drawable.fm_s22);
        stickerIds.add(R.drawable.fm_s23);
        stickerIds.add(R.drawable.fm_s24);
        stickerIds.add(R.drawable.fm_s25);
        stickerIds.add(R.drawable.fm_s26);
        stickerIds.add(R.drawable.fm_s27);
        stickerIds.add(R.drawable.fm_s28);
        stickerIds.add(R.drawable.fm_s29);
        stickerIds.add(R.drawable.fm_s30);
        stickerIds.add(R.drawable.fm_s31);
        stickerIds.add(R.drawable.fm_s31);
        stickerIds.add(R.drawable.fm_s32);
        stickerIds.add(R.drawable.fm_s33);
        stickerIds.add(R.drawable.fm_s34);
        stickerIds.add(R.drawable.fm_s35);
        stickerIds.add(R.drawable.fm_s36);
        stickerIds.add(R.drawable.fm_s37);
        stickerIds.add(R.drawable.fm_s38);
        stickerIds.add(R.drawable.fm_s39);
        stickerIds.add(R.drawable.fm_s40);
    }

    public final void setupEffectList() {
        // Nineteen entries use the same icon. The effect list therefore has positions 0 to 18,
        // which the filter click listener receives.
        for (int i = 0; i < 19; i++) {
            iconIds.add(R.drawable.fm_icon);
        }
        effectAdapter = new EffectAdapter(this, iconIds);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new FilterItemClickListener(this));
    }

    /**
     * A non-cancelable dialog with a transparent window background and a GifView showing fm_icon;
     * it is stored in loadingDialog, the only reference kept after this method returns.
     */
    public void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.fm_dialog_ad, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        GifView gifView = dialogView.findViewById(R.id.gifView);

        gifView.setImageResource(R.drawable.fm_icon);


        loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Builds a new translucent dialog and a new StickerAdapter on every call; both the back button
     * listener and the grid click listener receive this dialog instance.
     */
    public void showStickerDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fm_sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.back_dialog).setOnClickListener(new StickerDialogDismissListener(this, dialog));
        stickerAdapter = new StickerAdapter(getApplicationContext(), this.stickerIds);
        GridView gridView = dialog.findViewById(R.id.gridStickerList);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new StickerGridClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Requires imageUri to be set; the crop is fixed at a 1:1 ratio with guidelines shown, and its
     * result comes back to onActivityResult under CropHelper.REQUEST_CODE.
     */
    public final void cropImage() {
        CropHelper.Builder builder = CropHelper.from(imageUri);
        builder.setAspectRatio(1, 1);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.start(this);
    }

    /**
     * Replaces frameList with a new list of the twelve frame drawables in display order, so a
     * frame's list position matches its click position.
     */
    public final void loadFrameList() {
        frameList = new ArrayList<>();
        frameList.add(new ValueHolder(R.drawable.fm_fra1));
        frameList.add(new ValueHolder(R.drawable.fm_fra2));
        frameList.add(new ValueHolder(R.drawable.fm_fra3));
        frameList.add(new ValueHolder(R.drawable.fm_fra4));
        frameList.add(new ValueHolder(R.drawable.fm_fra5));
        frameList.add(new ValueHolder(R.drawable.fm_fra6));
        frameList.add(new ValueHolder(R.drawable.fm_fra7));
        frameList.add(new ValueHolder(R.drawable.fm_fra8));
        frameList.add(new ValueHolder(R.drawable.fm_fra9));
        frameList.add(new ValueHolder(R.drawable.fm_fra10));
        frameList.add(new ValueHolder(R.drawable.fm_fra11));
        frameList.add(new ValueHolder(R.drawable.fm_fra12));

    }

    /**
     * Hues run 0 to 360 in steps of 20, which gives 19 hues per loop. The list holds 19 full
     * colors, 57 pale tints at saturation 0.25, 0.5 and 0.75, 38 darker shades at value 0.5 and
     * 0.75, and 11 greys from black to white in steps of 0.1, 125 entries in all. Hue 360 gives
     * the same color as hue 0, so red appears at both ends of each hue run.
     */
    public static ArrayList buildColorList() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 1.0f, 1.0f));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 0.25f, 1.0f));
            colors.add(toHsvColor(hue, 0.5f, 1.0f));
            colors.add(toHsvColor(hue, 0.75f, 1.0f));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 1.0f, 0.5f));
            colors.add(toHsvColor(hue, 1.0f, 0.75f));
        }
        for (int step = 0; step <= 10; step++) {
            colors.add(toHsvColor(0.0f, 0.0f, step / 10f));
        }
        return colors;
    }

    /**
     * Alpha 255 makes every generated color fully opaque.
     */
    public static int toHsvColor(float h, float s, float v) {
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    /**
     * The new layer is made active at once through setActiveSticker, which deactivates any other
     * layer first.
     */
    public final void addStickerView() {
        OverlayController sticker = new OverlayController(this, Color.WHITE, 0L);
        if (this.stickerBitmap == null) {
            sticker.setImageResource(R.drawable.fm_bubble_7_rb);
        } else {
            sticker.setBitmap(this.stickerBitmap);
        }
        sticker.setOperationListener(new OverlayOperationListener(this, sticker));
        // Each layer covers the whole canvas frame. layers keeps layers in the order they were
        // added.
        this.canvasFrame.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.layers.add(sticker);
        setActiveSticker(sticker);
    }

    /**
     * The bitmap comes from the crop flow when pendingFlag is 100, and otherwise from
     * FM_AddStickerActivity.selectedBitmap; the flag is cleared once used so the next call takes
     * the sticker screen's bitmap.
     */
    public final void addPhotoView() {
        PhotoOverlayController photoView = new PhotoOverlayController(this);
        if (ActivityState.pendingFlag == 100) {
            photoView.setBitmap(pendingBitmap);
            ActivityState.pendingFlag = 0;
        } else {
            photoView.setBitmap(FM_AddStickerActivity.selectedBitmap);
        }
        photoView.setOperationListener(new PhotoOperationListener(this, photoView));
        this.canvasFrame.addView(photoView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.layers.add(photoView);
        setActivePhoto(photoView);
    }

    /**
     * Finds every view and connects the toolbar buttons to onClick, then shows the frame chosen by
     * frameIndex. layers is created here, before any layer can be added. The effect and frame
     * lists are set up from inside this method, the color and font lists afterwards by onCreate.
     */
    public final void bindViews() {
        canvasFrame = findViewById(R.id.farme_main);
        saveLayout = this.findViewById(R.id.savelayout123);
        footerLayout = findViewById(R.id.footer1);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        galleryButton = findViewById(R.id.gallary);
        galleryButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.sticker);
        stickerButton.setOnClickListener(this);
        textButton = findViewById(R.id.iv_text);
        textButton.setOnClickListener(this);
        filterButton = findViewById(R.id.iv_filter);
        filterButton.setOnClickListener(this);
        imgStickerButton = findViewById(R.id.imgsticker);
        imgStickerButton.setOnClickListener(this);
        sizeButton = findViewById(R.id.size);
        sizeButton.setOnClickListener(this);
        colorButton = findViewById(R.id.color);
        colorButton.setOnClickListener(this);
        styleButton = findViewById(R.id.style);
        styleButton.setOnClickListener(this);
        gravityButton = findViewById(R.id.gravity);
        gravityButton.setOnClickListener(this);
        frameButton = findViewById(R.id.frame);
        frameButton.setOnClickListener(this);
        gravityText = findViewById(R.id.txtgrevity);
        brightnessButton = findViewById(R.id.iv_brightness);
        brightnessButton.setOnClickListener(this);
        brightnessLayout = findViewById(R.id.ll_brightness);
        sizeLayout = findViewById(R.id.ll_size);
        mainLayout = findViewById(R.id.rlmain);
        frameImage = findViewById(R.id.frameimg);
        filterImage = findViewById(R.id.filterimg);
        brightnessSeekBar = findViewById(R.id.seek_bright);
        textSizeSeekBar = findViewById(R.id.seek_bright1);
        effectLayout = findViewById(R.id.ll_effect);
        effectList = findViewById(R.id.hlv_effect);
        colorLayout = findViewById(R.id.lltemplete);
        styleLayout = findViewById(R.id.lltemplete1);
        frameOptionsLayout = findViewById(R.id.lltemplete3);
        frameIndex = getIntent().getIntExtra("data", 1);
        Log.println(Log.ASSERT, "poss", this.frameIndex + "new");
        // frameIndex must be a valid index into StickerResources.drawableIds; an index outside it
        // throws while the activity is being created.
        frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), StickerResources.drawableIds[frameIndex]));
        initBrightnessSeekBar();
        layers = new ArrayList<>();
        captionEditor = new CaptionEditor(this);
        captionEditor.setBinder(new TextViewBinder(this));
        footerLayout.setVisibility(View.GONE);
        initTextSizeSeekBar();
        setupEffectList();
        // selectedSticker is static and may belong to an earlier instance of this activity; the
        // value setActive(true) returns decides whether the footer is shown or the text panels are
        // hidden.
        if (selectedSticker != null) {
            if (selectedSticker.setActive(true)) {
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                footerLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
            }
        } else {
            footerLayout.setVisibility(View.GONE);
        }
        setupFrameList();
        // Touches on the frame image go to HideOverlaysOnTouchListener.
        frameImage.setOnTouchListener(new HideOverlaysOnTouchListener(this));
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and leaves both streams open for the caller
     * to close. Example: a 2500-byte input is written as 1024, 1024 and 452 bytes, then the fourth
     * read returns -1.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

    /**
     * The authority built here, the package name plus ".my.package.name.provider", must match a
     * provider declared for the app or getUriForFile throws. If no app can handle the capture
     * intent, the exception is caught and nothing starts.
     */
    public final void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                cameraUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempFile);
                imageUri = cameraUri;
            } else {
                // When storage is not mounted, imageUri ends up as FallbackUris.uri.
                imageUri = FallbackUris.uri;
            }
            // The camera writes its full-size image to this URI, which is why request 3 can crop
            // imageUri without reading the returned data.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            captureIntent.putExtra("return-data", true);
            startActivityForResult(captureIntent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Shows the 125 colors from buildColorList; clicks go to ColorItemClickListener.
     */
    public void setupColorList() {
        colorListView = this.findViewById(R.id.templetelist);
        colorListView.setAdapter(new ThemeAdapter(this, buildColorList()));
        colorListView.setOnItemClickListener(new ColorItemClickListener(this));
    }

    /**
     * Fonts are listed in fontNames order, so a click position matches an index into that array.
     */
    public final void setupFontList() {
        fontList = findViewById(R.id.templetelist1);
        fontList.setAdapter(new FontAdapter(this, fontNames));
        fontList.setOnItemClickListener(new FontItemClickListener(this));
    }

    /**
     * loadFrameList has to run first because the adapter is built from frameList.
     */
    public void setupFrameList() {
        loadFrameList();
        frameListView = findViewById(R.id.templetelist3);
        frameAdapter = new ThemeAdapter2(this, frameList);
        Log.e("hey", String.valueOf(frameList));
        frameListView.setAdapter(frameAdapter);
        frameListView.setOnItemClickListener(new StickerBitmapClickListener(this));
    }

    /**
     * Request 6 turns the picked image into a new photo layer after cropping.
     */
    public final void pickImageForSticker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 6);
    }

    /**
     * Request 1 turns the picked image into the new base image after cropping.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Both selected layers are deactivated before the capture so the snapshot shows them in their
     * inactive state.
     */
    public final void saveImage() {
        if (selectedPhoto != null) {
            selectedPhoto.setActive(false);
        }
        if (selectedSticker != null) {
            selectedSticker.setActive(false);
        }
        canvasFrame.setDrawingCacheEnabled(true);
        canvasFrame.buildDrawingCache();
        // createBitmap copies the drawing cache before it is disabled on the next line, because
        // disabling the cache releases the cached bitmap.
        new SaveImageTask(Bitmap.createBitmap(canvasFrame.getDrawingCache())).execute();
        canvasFrame.setDrawingCacheEnabled(false);
    }

    /**
     * Reads the DATA column of the first row. When the resolver returns no cursor, the URI's own
     * path is returned instead.
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        cursor.close();
        return realPath;
    }

    /**
     * Deactivates the current photo and sticker before activating the new layer, so at most one
     * layer shows as selected afterwards.
     */
    public final void setActiveSticker(OverlayController activeLayer) {
        if (selectedPhoto != null) {
            selectedPhoto.setActive(false);
        }
        if (selectedSticker != null) {
            selectedSticker.setActive(false);
        }
        selectedSticker = activeLayer;
        selectedSticker.setActive(true);
    }

    /**
     * Same selection rule as setActiveSticker, applied to a photo layer.
     */
    public final void setActivePhoto(PhotoOverlayController photoView) {
        if (selectedPhoto != null) {
            selectedPhoto.setActive(false);
        }
        if (selectedSticker != null) {
            selectedSticker.setActive(false);
        }
        selectedPhoto = photoView;
        selectedPhoto.setActive(true);
    }

    /**
     * Saves the captured canvas as a PNG off the main thread. A non-cancelable progress dialog
     * stays up until onPostExecute, which then triggers a media scan of the written file.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        /**
         * A named reference to the enclosing activity, used to start the share screen.
         */
        public final FM_EditActivity activity = FM_EditActivity.this;
        public Bitmap bitmap;

        public ProgressDialog progressDialog;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPostExecute(File result) {
            this.progressDialog.dismiss();
            // A failed write returns null: nothing is scanned and the share screen stays closed.
            if (result == null) {
                Toast.makeText(FM_EditActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(FM_EditActivity.this, new String[]{result.toString()}, null, new MediaScanCompletedListener(this));
            // With no interstitial ready the share screen opens now under request 1; otherwise a
            // loading dialog appears and ShareActivityRunnable runs after 2000 ms.
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                activity.startActivityForResult(new Intent(activity, FM_ShareActivity.class), 1);
            } else {
                showLoadingDialog();
                new Handler().postDelayed(new ShareActivityRunnable(this), 2000);
            }
        }

        @Override
        public void onPreExecute() {
            // Shown before the background work begins and made non-cancelable, so it stays up
            // until onPostExecute dismisses it.
            this.progressDialog = new ProgressDialog(FM_EditActivity.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public File doInBackground(File... files) {
            File root = Environment.getExternalStorageDirectory();
            File folder = new File(root.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // mkdirs also succeeds when the folder already exists; its result is not checked.
            folder.mkdirs();
            File imageFile = new File(folder, timeStamp + ".png");
            // The path is published before the write, so it is set even when saving fails.
            ActivityState.savedPath = imageFile.getAbsolutePath();

            try {
                FileOutputStream out = new FileOutputStream(imageFile);
                // Quality 100 has no effect for PNG, which is lossless. A failed write is logged
                // and returns null, so nothing is scanned or shared.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                if (written) {
                    return imageFile;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
