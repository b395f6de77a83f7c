/*
 * Sends an update-info request: the request object is serialized to JSON with Gson and POSTed to
 * the update URL from ConfigManager. The outcome is posted as a GetDownInfoResp on the default
 * EventBus rather than returned. A 200 reply whose cmd is 101 is decoded into update info with
 * RESULT_REQ_OK, while other 200 replies and non-200 statuses give RESULT_FAIL. Connect timeouts,
 * socket timeouts and refused connections are retried, three attempts in all, before
 * RESULT_OUT_RECONNECT_TIMES; any other exception gives RESULT_NEWWORK_ERROR. Each attempt builds
 * its own client and POST, and the finally block releases them.
 */
package com.fenberix.video.sdk.interfaces.logic.update;

import com.google.gson.Gson;
import com.fenberix.video.sdk.common.log.Logger2;
import com.fenberix.video.sdk.constant.VideoTroopsConstants;
import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.logic.event.GetDownInfoResp;
import com.fenberix.video.sdk.interfaces.logic.model.JsonReqRespObj;
import com.fenberix.video.sdk.interfaces.logic.model.JsonUpdateInfoRespObj;
import com.fenberix.video.sdk.interfaces.util.ThrowableUtil;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class UpdateRequest
{

  private static final String TAG = UpdateRequest.class.getSimpleName();

  /**
   * Runs synchronously: the calling thread waits through every attempt, each with 10-second
   * connect and read timeouts, and subscribers see the result only through EventBus.
   */
  public static void sendUpdateRequest(JsonReqRespObj obj)
  {
    // Counts attempts; it is incremented at the top of each pass, so the first attempt is 1.
    int reconnectTimes = 0;
    // Starts empty so that, if JSON encoding fails below, the exception is only logged and the
    // POST still goes out with an empty body.
    byte[] bytes = new byte[0];
    HttpPost httpPost = null;
    DefaultHttpClient client_Http = null;
    GetDownInfoResp resp = null;

    try
    {
      String json = new Gson().toJson(obj);
      Logger2.debug(TAG, "请求的json为：" + json);
      // getBytes() uses the platform default charset, and the reply is decoded with that same
      // default at new String(rspbyte).
      bytes = json.getBytes();
    }
    catch (Exception e)
    {
      Logger2.error(TAG, "encodeUpdateReqInfo:" + obj + " failure.exception:" + ThrowableUtil.getStackTraceString(e));
    }

    StringBuffer requestUpdateUrl = new StringBuffer();
    requestUpdateUrl.append(ConfigManager.getInstance().getUpdateUrl());

    Logger2.debug(TAG, "requestUpdateUrl : " + requestUpdateUrl);
    Logger2.debug(TAG, "UpdateReqInfo : " + obj);
    Logger2.debug(TAG, "bytes : " + bytes.toString());
    // Built once and shared by every attempt; a byte-array entity can be sent again on a retry.
    ByteArrayEntity se = new ByteArrayEntity(bytes);

    do
    {
      // every attempt counts towards the reconnect limit
      reconnectTimes++;
      // Reset on each pass so the null check after decoding reflects only this attempt.
      resp = null;
      try
      {
        httpPost = new HttpPost(requestUpdateUrl.toString());
        httpPost.setEntity(se);
        client_Http = new DefaultHttpClient();
        /** 设置连接超时 */
        client_Http.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
        /** 设置socket超时 */
        client_Http.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
        HttpResponse response_Http = client_Http.execute(httpPost);

        int rc = response_Http.getStatusLine().getStatusCode();
        if (rc == HttpURLConnection.HTTP_OK)
        {
          byte[] rspbyte = EntityUtils.toByteArray(response_Http.getEntity());
          String respString = new String(rspbyte);
          try
          {
            Gson gson = new Gson();
            // If the body is empty, malformed or lacks obj, this line or the next ones throw, or
            // yield null and then throw on use. The catch below logs it and resp stays null, which
            // becomes RESULT_FAIL.
            JsonReqRespObj jsonReqRespObj = gson.fromJson(respString, JsonReqRespObj.class);
            int cmd = jsonReqRespObj.getCmd();
            Logger2.info(TAG, jsonReqRespObj.getObj().toString());

            switch (cmd)
            {
              // update info response
              case 101:
              {
                /** 反序列化升级包信息 */
                JsonUpdateInfoRespObj obj2 = gson.fromJson(respString, JsonUpdateInfoRespObj.class);
                resp = new GetDownInfoResp();
                resp.setJsonUpdateInfoRespObj(obj2);
                // 设置结果码
                resp.setResult(VideoTroopsConstants.RESULT_REQ_OK);
                break;
              }
            }
          }
          catch (Exception e)
          {
            Logger2.error(TAG, "decodeUpdateReqInfo failure.exception:" + ThrowableUtil.getStackTraceString(e));
          }

          Logger2.debug(TAG, "checkUpdateResp:" + respString);
          // A decoded cmd 101 reply sets resp; any other reply is reported as RESULT_FAIL. Either
          // way it is posted and ends the loop.
          if (resp == null)
          {
            resp = new GetDownInfoResp();
            resp.setResult(VideoTroopsConstants.RESULT_FAIL);
            resp.setMsg(VideoTroopsConstants.getMsg(VideoTroopsConstants.RESULT_FAIL));
          }
          EventBus.getDefault().post(resp);
          break; // 检测结束跳出循环
        }
        else
        {
          // 请求失败，创建请求结果回调
          resp = new GetDownInfoResp();
          // 设置结果码
          resp.setResult(VideoTroopsConstants.RESULT_FAIL);
          // 结果码描述
          resp.setMsg(VideoTroopsConstants.getMsg(VideoTroopsConstants.RESULT_FAIL));
          EventBus.getDefault().post(resp);
          Logger2.error(TAG, "rc != HttpURLConnection.HTTP_OK");
          // A non-200 status is not retried; only the timeout and connection exceptions in the
          // catch below lead to another pass.
          break; // 非业务错误跳出循环
        }

      }
      catch (Exception e)
      {
        Logger2.info(TAG, "sendMessageData：000:" + e.toString());
        // Exceptions from reading a 200 body also land here and are sorted the same way. Worked
        // count: timeouts on attempts 1 and 2 leave reconnectTimes below 3 and the loop runs
        // again, while a timeout on attempt 3 posts RESULT_OUT_RECONNECT_TIMES. Any other
        // exception type ends the loop at once.
        if ((e instanceof ConnectTimeoutException) || (e instanceof HttpHostConnectException) || (e instanceof SocketTimeoutException))
        {
          // at most three attempts
          if (reconnectTimes >= 3)
          {
            resp = new GetDownInfoResp();
            resp.setResult(VideoTroopsConstants.RESULT_OUT_RECONNECT_TIMES);
            resp.setMsg(VideoTroopsConstants.getMsg(VideoTroopsConstants.RESULT_OUT_RECONNECT_TIMES));
            EventBus.getDefault().post(resp);
            Logger2.debug(TAG, "checkUpdateResp:reconnectTimes >= FenberixPluginImplConstant.MAX_RECONNECT_TIMES");
            break; // 跳出循环
          }
          else
          {
            Logger2.info(TAG, "连接超时，第" + reconnectTimes + "次重新连接");
            // The timed-out client is shut down and its POST aborted before the loop builds fresh
            // ones for the next attempt.
            if (client_Http != null)
            {
              client_Http.getConnectionManager().shutdown();
              client_Http = null;
            }
            if (httpPost != null)
            {
              if (!httpPost.isAborted())
              {
                httpPost.abort();
              }
              httpPost = null;
            }
          }
        }
        else
        {
          // 请求失败，创建请求结果回调
          resp = new GetDownInfoResp();
          // 设置结果码
          resp.setResult(VideoTroopsConstants.RESULT_NEWWORK_ERROR);
          // 结果码描述
          resp.setMsg(VideoTroopsConstants.getMsg(VideoTroopsConstants.RESULT_NEWWORK_ERROR));
          EventBus.getDefault().post(resp);
          Logger2.debug(TAG, "checkUpdateResp:网络连接错误,请检查网络！");
          break;
        }
      }
      finally
      {

        // Runs after every pass, including the passes that leave through break, so each attempt's
        // connection manager is shut down and its POST aborted before the method retries or
        // returns.
        if (client_Http != null)
        {
          client_Http.getConnectionManager().shutdown();
          client_Http = null;
        }

        if (httpPost != null)
        {
          if (!httpPost.isAborted())
          {
            httpPost.abort();
          }
          httpPost = null;
        }
      }

    }
    while (true);

    if (client_Http != null)
    {
      client_Http.getConnectionManager().shutdown();
      client_Http = null;
    }
    if (httpPost != null)
    {
      if (!httpPost.isAborted())
      {
        httpPost.abort();
      }
      httpPost = null;
    }
  }

}
