/*
 * Background fetch that deletes the local file of each given download record.
 */
package app.download;

import common.util.ToastUtil;

import app.net.DataCallback;

import com.xyz.player.data.model.DownMd;
import com.xyz.player.module.download.DownService;

import java.util.List;

public class DeleteDownloadsTask extends DataCallback {

    public final List downloads;

    public DeleteDownloadsTask(DownService service, List downloads) {
        this.downloads = downloads;
    }

    @Override
    public Object fetch() {
        List<DownMd> downloads = this.downloads;
        for (DownMd dm : downloads) {
            ToastUtil.deleteFile(dm.realmGet$localPath());
        }
        // The result is fixed and does not depend on whether any delete succeeded.
        return true;
    }
}
