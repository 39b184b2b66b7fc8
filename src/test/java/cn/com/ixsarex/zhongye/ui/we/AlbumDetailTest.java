/*
 * Opens AlbumDetailActivity for a missing album, 8, and for a three-photo album, 7. It then checks
 * that saving writes the photo on the current page to the app's external files dir only while
 * write-storage permission is granted. A denied save leaves no file and shows the refusal toast;
 * after the grant, the same tap writes album7-3.png.
 */
package cn.com.ixsarex.zhongye.ui.we;

import androidx.viewpager.widget.ViewPager;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumDetailTest extends AppTestBase {

    @Test
    public void photosPageAndSavingWritesTheShownPhotoOnlyWithPermission() {
        AlbumDetailActivity missing = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.actionToActivity(app, "8")).setup().get();
        settle();
        // Saving with no album loaded only reports that the album does not exist.
        click(missing.findViewById(R.id.tv_save));
        assertEquals("作品集不存在", lastToast());

        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.actionToActivity(app, "7")).setup().get();
        settle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page index 2 is the third photo, which is why the expected file name ends in -3.
        pager.setCurrentItem(2);
        File file = new File(app.getExternalFilesDir(null), "album7-3.png");

        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.tv_save));
        assertEquals("存储权限被拒绝", lastToast());
        assertFalse(file.exists());

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.tv_save));
        assertEquals("下载成功", lastToast());
        assertTrue(file.length() > 0);
    }
}
