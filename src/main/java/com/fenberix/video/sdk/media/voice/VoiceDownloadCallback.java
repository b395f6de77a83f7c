/*
 * Receives download events for one online voice message and forwards them to a
 * VoicePlayCompletionListener. Each event is tagged with the service's playSequenceId as read at
 * the moment of the callback. A successful download starts playback through the service, clears
 * its isOnDownloadAudio flag and trims the voice-file directory. Any other result deletes the
 * file, clears the flag and reports failure.
 */
package com.fenberix.video.sdk.media.voice;

import com.fenberix.video.sdk.common.log.Logger2;
import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.logic.update.download.DownloadListener;
import com.fenberix.video.sdk.interfaces.util.FileDeleteUtil;
import com.fenberix.video.sdk.interfaces.util.FileListUtil;

import java.io.File;
import java.util.List;

class VoiceDownloadCallback implements DownloadListener
{
  private final VoicePlayCompletionListener listener;
  private final String voiceName;
  final AudioAmrFilePlayService service;

  VoiceDownloadCallback(AudioAmrFilePlayService service, VoicePlayCompletionListener listener, String voiceName)
  {
    this.service = service;
    this.listener = listener;
    this.voiceName = voiceName;
  }

  @Override
  public void onProgress(String url, int downLoadSize, int fileSize, int errorInfoLength)
  {
    this.listener.loadOnlineVoiceProgress(downLoadSize, fileSize, this.voiceName, this.service.playSequenceId);
  }

  @Override
  public void onResult(int rc, String errorInfo, String fileSavePath, int id)
  {
    // Only rc 1 counts as success; every other code takes the failure branch.
    switch (rc)
    {
    /**
     * 语音留言下载- 成功
     */
      case 1:

        Logger2.debug("AudioAmrFilePlayService", "语音留言下载成功：" + fileSavePath);

        this.listener.loadOnlineVoiceFinished(0, null, this.voiceName, this.service.playSequenceId);
        this.service.playAudio(fileSavePath, this.listener);
        this.service.isOnDownloadAudio = false;
        try
        {
          List<File> list = FileListUtil.listFiles(ConfigManager.getInstance().getVoiceFilePath());
          if (list != null)
          {
            // Trims to maxVoiceFileCount by deleting the first surplus entries in the order
            // listFiles returns. With 12 files and a limit of 10, entries 0 and 1 are deleted. A
            // limit of zero or less turns trimming off.
            if (list.size() > this.service.maxVoiceFileCount)
            {
              if (this.service.maxVoiceFileCount > 0)
              {
                int fileCount = list.size() - this.service.maxVoiceFileCount;
                for (int i = 0; i < fileCount; i++)
                {
                  File file = list.get(i);
                  file.delete();
                }
              }
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        break;
      default:
        this.service.isOnDownloadAudio = false;
        FileDeleteUtil.deleteFile(fileSavePath);
        // Failure is reported twice: the load finishes with code 1 and playback completes with
        // code 2, both with the same message.
        this.listener.loadOnlineVoiceFinished(1, "语音下载失败.", this.voiceName, this.service.playSequenceId);
        this.listener.playCompletion(2, "语音下载失败.", this.service.playSequenceId);
        break;
    }

  }
}
