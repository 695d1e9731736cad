/*
 * Drives the app under Robolectric with native graphics, reaching each screen as the app does: a
 * test builds MenuTall, clicks an entry, then next() builds the activity from the intent the last
 * screen started, so the extras travel as they would on a device. The editor tests then read
 * colours from the rendered collage, feed picked photos through CropImage, send touches, fill the
 * caption dialog, and follow saving and sharing into SaveActivity. AsyncTask work runs on the
 * calling thread, but its results post to the paused main looper, so the helpers idle that looper
 * after each action. Static fields such as CAMERA_WIDTH are set by a chooser's onCreate and read
 * afterwards.
 */
package com.cs.flowerframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the app does, each run from MenuTall through the screens that the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowerFrameTest {

    /**
     * Opaque ARGB colours that frame 2 shows where no photo was placed; the trailing names tie
     * each to a drawable.
     */
    private static final int BLUE = 0xFF1E88E5; // demo_one
    private static final int ORANGE = 0xFFFB8C00; // demo_two

    /**
     * Runs before every test; without it the task's background step would run on another thread
     * and a test could check before it had finished.
     */
    @Before
    public void runTasksInPlace() {
        // A task's background work runs at once; its result waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // ---- what the app does

    @Test
    public void menuShowsItsThreeEntriesInTheAppFont() {
        // A typeface other than Typeface.DEFAULT shows that the menu set its own font on each
        // entry.
        MenuTall menu = menu();
        for (int id : new int[] {R.id.btn_home, R.id.btn_share, R.id.btn_square}) {
            TextView entry = menu.findViewById(id);
            assertTrue(entry.isShown());
            assertNotEquals(Typeface.DEFAULT, entry.getTypeface());
        }
    }

    /**
     * Position 4 must arrive as frame 5, since frames are 1-based; the cell width is the screen
     * width over 2.2, truncated, so a 1080 wide screen gives 490.
     */
    @Test
    public void squareChooserOpensSquareWithTheTappedFrame() {
        ChoiceFrameActivitySquare chooser = next(ChoiceFrameActivitySquare.class, click(menu(), R.id.btn_home));
        GridView grid = chooser.findViewById(R.id.gridView1);
        assertEquals(18, grid.getAdapter().getCount());
        assertTrue(grid.getChildCount() > 0);
        // getView is called with no recycled view, so this cell is built fresh by the adapter with
        // the stored width.
        ImageView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_moreapps);
        assertEquals((int) (ChoiceFrameActivitySquare.CAMERA_WIDTH / 2.2f), cell.getLayoutParams().width);
        shadowOf(grid).performItemClick(4);
        assertEquals(5, next(Square.class, chooser).getIntent().getIntExtra("numberframe", 0));
    }

    /**
     * The last position, 47, must open frame 48; cells are a third of the screen, so 1080 gives
     * 360.
     */
    @Test
    public void styleChooserOpensMagThreeWithTheTappedFrame() {
        ChoiceFrameActivityStyle chooser = next(ChoiceFrameActivityStyle.class, click(menu(), R.id.btn_share));
        GridView grid = chooser.findViewById(R.id.gridView1);
        assertEquals(48, grid.getAdapter().getCount());
        assertTrue(grid.getChildCount() > 0);
        ImageView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_moreapps);
        assertEquals((int) (ChoiceFrameActivityStyle.CAMERA_WIDTH / 3.0f), cell.getLayoutParams().width);
        shadowOf(grid).performItemClick(47);
        assertEquals(48, next(MagThree01_01.class, chooser).getIntent().getIntExtra("numberframe", 0));
    }

    /**
     * The third menu entry opens the app's store page through ACTION_VIEW rather than starting one
     * of the app's own screens.
     */
    @Test
    public void storeEntryViewsTheStoreLink() {
        Intent store = shadowOf(click(menu(), R.id.btn_square)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cs.flowerframe", store.getDataString());
    }

    /**
     * In frame 9 the root holds five children: the CustomLayout first, the img_fr overlay at index
     * 3 and the caption label last; the overlay's colour must match frame drawable s9, and a
     * weight sum of 60 goes with two picker columns shown.
     */
    @Test
    public void squareEditorLaysOutItsFrame() {
        Square editor = square(9);
        FrameLayout box = editor.findViewById(R.id.layout_root);
        assertEquals(5, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof CustomLayout);
        assertSame(editor.findViewById(R.id.img_fr), box.getChildAt(3));
        assertEquals(frameColour(R.drawable.s9), overlayColour(editor));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_2).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layout_3).getVisibility());
        assertEquals(60, ((LinearLayout) editor.findViewById(R.id.bottom_layout)).getWeightSum(), 0);
    }

    /**
     * The root's height is one and a half times its width, give or take one pixel, so 600 wide
     * means 900 high.
     */
    @Test
    public void styleEditorLaysOutItsFrameInATwoByThreeBox() {
        MagThree01_01 editor = style(3);
        FrameLayout box = editor.findViewById(R.id.layout_root);
        assertEquals(box.getLayoutParams().width * 3 / 2, box.getLayoutParams().height, 1);
        assertEquals(frameColour(R.drawable.f3), overlayColour(editor));
        assertEquals(View.GONE, editor.findViewById(R.id.layout_3).getVisibility());
    }

    /**
     * A green picture into slot 2 of frame 2 must show at the upper right while slot 1 stays blue;
     * assertColour allows the small shifts that JPEG brings.
     */
    @Test
    public void pickedPhotoIsCroppedIntoItsSlotInBothEditors() throws Exception {
        Square square = square(2);
        pickAndCrop(square, R.id.add_photo_2, Color.GREEN);
        assertColour(Color.GREEN, pixel(square, 0.75f, 0.25f));
        assertEquals(BLUE, pixel(square, 0.25f, 0.5f));

        MagThree01_01 style = style(1);
        File cropped = pickAndCrop(style, R.id.txt_add_photo3, Color.RED);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        // If the editor asks CropImage for 3:4, the 400 by 200 picture is cropped to 150 by 200,
        // and 150 times 4 equals 200 times 3.
        assertEquals(size.outWidth * 4, size.outHeight * 3, 4);
        // Slot 3 holds exactly one child, so a new photo takes the place of the old view instead
        // of stacking on it.
        assertEquals(1, ((ViewGroup) slot(style, 3)).getChildCount());
    }

    /**
     * Clicking photo2 selects slot 2: it gets an animation and only its photo view is enabled,
     * while the photos in slots 1 and 3 are disabled and so decline touches.
     */
    @Test
    public void selectedSlotAloneIsEnabledAndFollowsADrag() {
        Square editor = square(2);
        editor.findViewById(R.id.photo2).performClick();
        assertNotNull(slot(editor, 2).getAnimation());
        assertFalse(slot(editor, 1).getChildAt(0).isEnabled());
        assertTrue(slot(editor, 2).getChildAt(0).isEnabled());
        assertFalse(slot(editor, 3).getChildAt(0).isEnabled());
        assertEquals(ORANGE, pixel(editor, 0.55f, 0.25f));

        // Dragging 0.6 of the box to the right moves slot 2's photo off the sampled point, which
        // then reads 0, fully transparent, while the blue of the other slots stays where it was.
        drag(editor.findViewById(R.id.layout_root), 0.2f, 0.25f, 0.6f, 0);
        assertEquals(0, pixel(editor, 0.55f, 0.25f));
        assertEquals(BLUE, pixel(editor, 0.25f, 0.5f));
        assertEquals(BLUE, pixel(editor, 0.75f, 0.75f));
    }

    @Test
    public void captionOkSetsTheLabelAndCancelKeepsIt() {
        Square editor = square(2);
        // The caption label is the root's fifth child, the same view that
        // squareEditorLaysOutItsFrame counts.
        TextView label = (TextView) ((ViewGroup) editor.findViewById(R.id.layout_root)).getChildAt(4);
        caption(editor, "Hello", AlertDialog.BUTTON_POSITIVE);
        assertEquals("Hello", label.getText().toString());
        // The negative button must leave the earlier text, so cancelling never clears the label.
        caption(editor, "Bye", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Hello", label.getText().toString());
    }

    @Test
    public void saveWritesAJpegUnderViMagAndOpensSaveActivity() {
        // Saving renders the collage to a file and starts SaveActivity with the file's path under
        // "linksave".
        SaveActivity saved = next(SaveActivity.class, click(square(2), R.id.txt_mix_style_three));
        File file = new File(saved.getIntent().getStringExtra("linksave"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ViMag"), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The save path must also write this log message under this tag, showing the media scanner
        // connection was reached.
        assertTrue(ShadowLog.getLogsForTag("msClient obj  in Photo Utility").stream()
                .anyMatch(log -> log.msg.equals("connection established")));
    }

    @Test
    public void saveAndShareSendsTheFileThroughAChooser() {
        // Save and share starts an ACTION_CHOOSER whose wrapped send intent carries the saved file
        // as EXTRA_STREAM.
        Intent chooser = shadowOf(click(style(2), R.id.txt_style)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(stream.getPath()).isFile());
    }

    /**
     * Opening the frame panel hides the style panel, and the close buttons hide their panels
     * again, in both editors.
     */
    @Test
    public void panelsOpenAndClose() {
        Square editor = square(2);
        View style = editor.findViewById(R.id.layout_style);
        View frames = editor.findViewById(R.id.layout_fr);
        click(editor, R.id.txt_frame);
        assertEquals(View.VISIBLE, frames.getVisibility());
        assertEquals(View.GONE, style.getVisibility());
        click(editor, R.id.txt_close_layout);
        assertEquals(View.GONE, frames.getVisibility());

        MagThree01_01 other = style(2);
        click(other, R.id.txt_close_pattern);
        assertEquals(View.GONE, other.findViewById(R.id.layout_style).getVisibility());
    }

    @Test
    public void savedPictureShowsAndItsButtonsWork() {
        Square editor = square(2);
        SaveActivity saved = next(SaveActivity.class, click(editor, R.id.txt_mix_style_three));
        String path = saved.getIntent().getStringExtra("linksave");
        ImageView picture = saved.findViewById(R.id.imageViewShare);
        // The picture's width equals the collage box's width, so SaveActivity shows the saved file
        // without shrinking it.
        assertEquals(editor.findViewById(R.id.layout_root).getWidth(), picture.getDrawable().getIntrinsicWidth());
        ViewGroup buttons = saved.findViewById(R.id.layout1);

        // The button order is fixed: index 2 shares the file, index 1 finishes and goes back to
        // MenuTall, and index 0 finishes.
        buttons.getChildAt(2).performClick();
        Intent send = shadowOf(saved).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        buttons.getChildAt(1).performClick();
        assertTrue(saved.isFinishing());
        assertEquals(MenuTall.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());

        // A second SaveActivity is built from the same intent because the first one is already
        // finishing.
        SaveActivity again = Robolectric.buildActivity(SaveActivity.class, saved.getIntent()).setup().get();
        ((ViewGroup) again.findViewById(R.id.layout1)).getChildAt(0).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void wallpaperIsTheSavedPicture() {
        SaveActivity saved = next(SaveActivity.class, click(square(2), R.id.txt_mix_style_three));
        // The main looper is idled next so that the task's posted result, which sets the wallpaper
        // and shows the toast, runs before the checks.
        saved.setWallapper(saved.getIntent().getStringExtra("linksave"));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(saved)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Widths are compared to show that the wallpaper is the saved file, decoded at full size.
        assertEquals(BitmapFactory.decodeFile(saved.getIntent().getStringExtra("linksave")).getWidth(), wallpaper.getWidth());
        assertEquals("Set Wallpaper Successful", ShadowToast.getTextOfLatestToast());
    }

    // ---- the rules that those rest on

    @Test
    public void frameListsDecideWhichPickerColumnsShow() {
        // Frame 1 has a single picker column, with weight sum 30, whereas frame 2 also shows
        // layout_3 in both editors.
        Square one = square(1);
        assertEquals(View.GONE, one.findViewById(R.id.layout_2).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.layout_3).getVisibility());
        assertEquals(30, ((LinearLayout) one.findViewById(R.id.bottom_layout)).getWeightSum(), 0);
        Square two = square(2);
        assertEquals(View.VISIBLE, two.findViewById(R.id.layout_3).getVisibility());
        assertEquals(View.VISIBLE, style(1).findViewById(R.id.layout_3).getVisibility());
    }

    @Test
    public void cancelledPickAndCropWithoutPathChangeNothing() throws Exception {
        Square editor = square(2);
        View before = slot(editor, 1).getChildAt(0);
        click(editor, R.id.add_photo_1);
        ShadowActivity shadow = shadowOf(editor);
        // A cancelled pick must start no crop.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // pick() starts a fresh pick; the crop then returns OK without an image path, and the slot
        // must keep the same view and its blue.
        shadow.receiveResult(pick(editor, R.id.add_photo_1, Color.GREEN), Activity.RESULT_OK, new Intent());
        assertSame(before, slot(editor, 1).getChildAt(0));
        assertEquals(BLUE, pixel(editor, 0.25f, 0.5f));
    }

    @Test
    public void failedSaveSaysSoAndOpensNothing() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "ViMag");
        folder.getParentFile().mkdirs();
        // A plain file named ViMag stops the folder from being made, so saving fails.
        new FileOutputStream(folder).close(); // a file where the folder should be
        // After the failure no activity may start; only the toast reports it.
        assertNull(shadowOf(click(square(2), R.id.txt_style)).getNextStartedActivity());
        assertEquals("Cannot save image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveActivityWithoutALinkFinishes() {
        // Without a "linksave" extra, SaveActivity finishes while it is being set up.
        assertTrue(Robolectric.buildActivity(SaveActivity.class).setup().get().isFinishing());
    }

    @Test
    public void sampleSizeKeepsBothSidesAtLeastTheScreens() {
        // A picture no larger than the screen keeps 1; 4000 by 3000 against a 1080 by 1920 screen
        // expects 2, and 3000 by 7680 expects 3.
        assertEquals(1, sample(1000, 500, 1080, 1920));
        assertEquals(2, sample(4000, 3000, 1080, 1920));
        assertEquals(3, sample(3000, 7680, 1080, 1920));
    }

    /**
     * The view is 100 square and the bitmap is too, so onSizeChanged gives scale 1 and no offset:
     * red covers x 0 to 49 and blue 50 to 99.
     */
    @Test
    public void twoFingersZoomAndRotateTheEnabledPhoto() {
        Bitmap halves = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        Canvas right = new Canvas(halves);
        right.clipRect(50, 0, 100, 100);
        right.drawColor(Color.BLUE);
        SandboxView view = new SandboxView(RuntimeEnvironment.getApplication(), halves);
        view.layout(0, 0, 100, 100);
        // Two fingers turn half a turn about the middle: the halves swap.
        assertTrue(view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 50)));
        // The action carries pointer index 1, so the second finger is the one going down.
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 50, 70, 50));
        // The midpoint stays at (50, 50) and the spread stays at 40, so this move only turns the
        // photo: the fingers' angle goes from 0 to 90 degrees.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 30, 50, 70));
        // A further 90 degrees makes 180 in all about (50, 50), so the blue half now lies on the
        // left.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 70, 50, 30, 50));
        assertEquals(Color.BLUE, draw(view).getPixel(10, 50));
        // Moving them apart doubles the photo about their midpoint.
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 90, 50, 10, 50));
        assertEquals(Color.BLUE, draw(view).getPixel(30, 50));
        assertEquals(Color.RED, draw(view).getPixel(70, 50));

        view.setEnabled(false);
        // A disabled view returns false so that the touch goes on to the views beneath.
        assertFalse(view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 30, 50)));
    }

    // ---- helpers

    private static MenuTall menu() {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        return Robolectric.buildActivity(MenuTall.class).setup().get();
    }

    private static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted, such as task results, before the caller inspects
        // started activities or views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T next(Class<T> type, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The activity is built from the started intent itself, so the extras it was given reach
        // onCreate.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static Square square(int frame) {
        ChoiceFrameActivitySquare chooser = next(ChoiceFrameActivitySquare.class, click(menu(), R.id.btn_home));
        // Frames are 1-based and grid positions 0-based, hence frame - 1.
        shadowOf((GridView) chooser.findViewById(R.id.gridView1)).performItemClick(frame - 1);
        return next(Square.class, chooser);
    }

    private static MagThree01_01 style(int frame) {
        ChoiceFrameActivityStyle chooser = next(ChoiceFrameActivityStyle.class, click(menu(), R.id.btn_share));
        shadowOf((GridView) chooser.findViewById(R.id.gridView1)).performItemClick(frame - 1);
        return next(MagThree01_01.class, chooser);
    }

    private static ViewGroup slot(Activity editor, int n) {
        // Slots are 1-based and map to the root's children in order, so slot 1 is child 0.
        return (ViewGroup) ((ViewGroup) editor.findViewById(R.id.layout_root)).getChildAt(n - 1);
    }

    /** Taps addId; the gallery hands back a wide picture of one colour, and the editor starts the crop. */
    private static Intent pick(Activity editor, int addId, int colour) throws Exception {
        // The picked picture is a 400 by 200 PNG in the cache directory, and the pick result
        // points at it with a file Uri.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap wide = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(editor, addId);
        ShadowActivity shadow = shadowOf(editor);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Handing back the pick makes the editor start the crop for a result; that crop intent is
        // returned for the caller to run or refuse.
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** The crop's result goes back to the editor as the system would hand it. */
    private static File pickAndCrop(Activity editor, int addId, int colour) throws Exception {
        Intent cropIntent = pick(editor, addId, colour);
        // Building CropImage runs its onCreate, which crops the file and finishes with its result
        // before the next line.
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result intent is passed to the editor unchanged, with the cropped file's path
        // under "image-path".
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The editor may load the cropped photo in a task, whose result waits on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return new File(shadowOf(crop).getResultIntent().getStringExtra("image-path"));
    }

    private static void caption(Activity editor, String text, int button) {
        click(editor, R.id.share);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The collage's colour at a point given as fractions of its box. */
    private static int pixel(Activity editor, float x, float y) {
        // Square.getBitmapFromView renders the whole box, photos, overlay and label together.
        Bitmap collage = Square.getBitmapFromView(editor.findViewById(R.id.layout_root));
        // Fractions are multiplied and truncated, so 0.25 of 401 pixels is pixel 100.
        return collage.getPixel((int) (collage.getWidth() * x), (int) (collage.getHeight() * y));
    }

    private static void assertColour(int expected, int actual) {
        // Each byte, blue, green, red and alpha in turn, may differ by up to 8, which absorbs
        // JPEG's small colour errors: 0xFF00FF00 matches 0xFF03FA05.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 8);
        }
    }

    private static int overlayColour(Activity editor) {
        ImageView overlay = editor.findViewById(R.id.img_fr);
        Bitmap bitmap = draw(overlay);
        // The overlay is sampled at its left edge halfway down while frameColour reads the
        // drawable's top-left pixel, so a match requires those two points to share a colour.
        return bitmap.getPixel(0, bitmap.getHeight() / 2);
    }

    private static int frameColour(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out, since createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** One finger from (x, y) by (dx, dy), all as fractions of the box. */
    private static void drag(View box, float x, float y, float dx, float dy) {
        float w = box.getWidth(), h = box.getHeight();
        // The events go to the box rather than to one view, so the box decides which child
        // receives them.
        box.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x * w, y * h));
        box.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, (x + dx) * w, (y + dy) * h));
        box.dispatchTouchEvent(event(MotionEvent.ACTION_UP, (x + dx) * w, (y + dy) * h));
    }

    private static MotionEvent event(int action, float... xy) {
        // Every two values make one finger, so three or more values mean more than one pointer.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run from 0 in the order the points are given.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // No meta state or buttons are set, precision is 1, and device, edge flags, source and
        // flags are 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static int sample(int width, int height, int screenWidth, int screenHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the decoded size is set, as if inJustDecodeBounds had run, because that is all
        // calculateInSampleSize reads.
        options.outWidth = width;
        options.outHeight = height;
        return SaveActivity.calculateInSampleSize(options, screenWidth, screenHeight);
    }
}
