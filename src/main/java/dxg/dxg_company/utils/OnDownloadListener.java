/*
 * Callback pair for a download: it receives the resulting File on success and nothing on failure.
 */
package dxg.dxg_company.utils;

import java.io.File;

public interface OnDownloadListener {

	public void onDownloadSuccess(File file);

	public void onDownlaodFailed();

}
