// Stand-in for the B4A runtime's MediaPlayerWrapper: Android's MediaPlayer playing one file.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer player;

	public void Initialize() {
		player = new MediaPlayer();
	}

	public void Load(String dir, String fileName) throws IOException {
		player.reset();
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else
			player.setDataSource(File.Combine(dir, fileName));
		player.prepare();
	}

	public void Play() {
		player.start();
	}
}
