/*
 * Forwards download events for one voice message to a VoicePlayCompletionListener, as
 * VoiceDownloadCallback does, but with the playSequenceId fixed at construction. Events therefore
 * keep the id of the request that started the download. Success reports load code 0, plays the
 * file through playAudioToFinish with that id and trims the voice-file directory. Any other rc
 * deletes the file and reports load code 1 and completion code 2. The service's isOnDownloadAudio
 * flag is never touched here.
 */
package com.fenberix.video.sdk.media.voice;

import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.logic.update.download.DownloadListener;
import com.fenberix.video.sdk.interfaces.util.FileDeleteUtil;
import com.fenberix.video.sdk.interfaces.util.FileListUtil;

import java.io.File;
import java.util.List;

class VoiceDownloadWithIdCallback implements DownloadListener
{
  private final VoicePlayCompletionListener listener;
  private final String voiceName;
  /**
   * Captured when the callback is created; it does not follow later changes to
   * service.playSequenceId.
   */
  private final int playSequenceId;
  final AudioAmrFilePlayService service;

  VoiceDownloadWithIdCallback(AudioAmrFilePlayService service, VoicePlayCompletionListener listener, String voiceName, int playSequenceId)
  {
    this.service = service;
    this.listener = listener;
    this.voiceName = voiceName;
    this.playSequenceId = playSequenceId;
  }

  @Override
  public void onProgress(String url, int downLoadSize, int fileSize, int errorInfoLength)
  {
    this.listener.loadOnlineVoiceProgress(downLoadSize, fileSize, this.voiceName, this.playSequenceId);
  }

  @Override
  public void onResult(int rc, String errorInfo, String fileSavePath, int id)
  {
    switch (rc)
    {
    /**
     * 语音留言下载- 成功
     */
      case 1:
        this.listener.loadOnlineVoiceFinished(0, null, this.voiceName, this.playSequenceId);
        this.service.playAudioToFinish(fileSavePath, this.playSequenceId, this.listener);
        try
        {
          List<File> list = FileListUtil.listFiles(ConfigManager.getInstance().getVoiceFilePath());
          if (list != null)
          {
            // Trimming happens only when the count exceeds a positive maxVoiceFileCount. The
            // surplus entries at the start of the listed order are then deleted, so 11 files with
            // a limit of 10 deletes entry 0.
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
          // failures while trimming old voice files are ignored
        }
        break;
      default:
        FileDeleteUtil.deleteFile(fileSavePath);
        this.listener.loadOnlineVoiceFinished(1, "语音下载失败.", this.voiceName, this.playSequenceId);
        this.listener.playCompletion(2, "语音下载失败.", this.playSequenceId);
        break;
    }
  }
}
