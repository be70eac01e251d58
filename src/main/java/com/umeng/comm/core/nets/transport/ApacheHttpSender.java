/*
 * Sends Request objects over HTTP with Apache HttpClient on a fixed thread pool, and returns
 * results through the base class's main-thread callbacks. execute queues a task that posts
 * onStart, runs sendRequest and posts the Response. sendRequest prepares the request and either
 * serves a cached response or calls fetchJson. fetchJson runs doRequest: it builds the method
 * object, adds headers, sets a body for POST and PUT, executes the request and parses the reply.
 * Any exception becomes an err_code/err_msg JSON. The thread pool, response cache, client and
 * HttpParams are static, so every instance shares them.
 */
package com.umeng.comm.core.nets.transport;

import android.text.TextUtils;

import com.umeng.comm.core.nets.ParamsHolder.FileParam;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Request.HttpType;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.core.utils.Log;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ApacheHttpSender extends BaseRequestSender {

    private static final String TAG = ApacheHttpSender.class.getName();
    /**
     * Connection and socket timeout
     */
    public static final int CONNECT_TIMEOUT = 20000;
    /**
     * Both timeouts are 20000 ms, or 20 s. createParams writes them into the shared httpParams:
     * one bounds connection setup, the other bounds waiting for data.
     */
    public static final int SOCKET_TIMEOUT = 20000;

    /**
     * Thread pool to execute task
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(Runtime
            .getRuntime().availableProcessors());
    /**
     * Keyed by Request.getCacheKey. It holds only responses with errCode 0 from cache-enabled
     * requests. Nothing in this class removes entries, so a key keeps returning the same Response
     * for the life of the process.
     */
    private static Map<String, Response> responseCache = new ConcurrentHashMap<String, Response>();

    /**
     * A single params object is shared by all requests. createParams writes into it and hands out
     * this same instance each time.
     */
    private static HttpParams httpParams = new BasicHttpParams();
    /**
     * Plain http only: httpclient's TLS socket factory needs newer org.apache.http.conn.ssl
     * classes than the ones Android carries under the same names.
     */
    private static HttpClient httpClient = HttpClientBuilder.create().setUserAgent("android")
            .disableContentCompression()
            .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder
                    .<ConnectionSocketFactory>create()
                    .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
            .build();

    /**
     * Each call writes the same values into the shared object and returns it. A value changed here
     * therefore applies to every request built afterwards. With expect-continue enabled, the
     * params ask for an Expect: 100-continue handshake on bodies.
     */
    private static HttpParams createParams() {
        // Set timeout
        HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);
        HttpConnectionParams.setTcpNoDelay(httpParams, true);
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        // Set HttpClient parameters
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setUseExpectContinue(httpParams, true);

        return httpParams;
    }

    /**
     * Build a error response object.
     * @param message
     * @param errorCode 错误码
     * @return
     */
    private JSONObject buildErrorResponse(String message, int errorCode) {
        // The result has the same err_msg/err_code shape as a server error, so buildResponse can
        // handle failures and replies alike. For example, an unreachable host yields err_code -101
        // with the localized connection message.
        JSONObject json = new JSONObject();
        try {
            json.put("err_msg", message);
            json.put("err_code", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * For Http post method, sets it's request entity
     *
     * @param entity
     * @param request
     */
    private void setRequestEntity(HttpEntityEnclosingRequestBase entity, Request request)
            throws UnsupportedEncodingException {
        // The JSON body, or an empty string, is used only by the form branch below.
        String json = "";// entity参数为空
        if (request.getJsonBody() != null) {
            json = request.getJsonBody().toString();
        }
        Map<String, Object> params = request.getRequestParams().getParams();
        // Any plain or file parameter selects multipart, and the JSON body is then not sent. Only
        // a request with no parameters falls back to a single UTF-8 URL-encoded field named
        // content holding the JSON text.
        if (hasParams(request)) {// 判断是否有自定义参数
            MultipartEntity multipartEntity = new MultipartEntity();
            addAllParams(multipartEntity, params);
            addFileParams(multipartEntity, request.getRequestParams().getFileParams());
            entity.setEntity(multipartEntity);

        } else {// setup default param
            List<NameValuePair> pairs = new ArrayList<NameValuePair>(1);
            pairs.add(new BasicNameValuePair("content", json));
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(pairs, "UTF-8");
            entity.setEntity(formEntity);
        }
    }

    /**
     * Add headers to HttpRequest
     *
     * @param httpRequest
     * @param headers
     */
    private void addHeaders(AbstractHttpMessage httpRequest,
            Map<String, String> headers) {
        // gzip is advertised because the client is built with content compression disabled, so
        // parseResponse decompresses the stream itself. The request's own headers are added with
        // addHeader afterwards, so a repeated name adds another header rather than replacing one.
        httpRequest.addHeader("Accept-Encoding", "gzip");
        httpRequest.addHeader("Keep-Alive", "true");
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                httpRequest.addHeader(key, headers.get(key));
            }
        }
    }

    /**
     * Each element becomes its own part under the same name. For example, related_uids [a, b] is
     * sent as two related_uids parts. Elements are cast to String.
     */
    private void addListParam(MultipartEntity multipartEntity, String key, List values)
            throws UnsupportedEncodingException {
        for (String value : (List<String>) values) {
            multipartEntity.addPart(key, new StringBody(value));
            Log.d(TAG, "### 同名参数 : " + value);
        }
    }

    private void addFileParams(MultipartEntity multipartEntity, List<FileParam> fileParams) {
        for (FileParam fp : fileParams) {
            byte[] fileBytes = fp.data;
            // Null or zero-length data is skipped, so empty files are never sent.
            if (fileBytes == null || fileBytes.length < 1) {
                continue;
            }

            // A missing file name is replaced by the current time in milliseconds written as
            // digits.
            String fileName = TextUtils.isEmpty(fp.fileName) ? System
                    .currentTimeMillis()
                    + "" : fp.fileName;
            ByteArrayBody entity = new ByteArrayBody(fileBytes, fileName);
            multipartEntity.addPart(fp.paramName, entity);
            Log.i(TAG, "二进制参数: flle param , param name :  " + fp.paramName + ", file name : "
                    + fp.fileName + ", body size =" + entity.getContentLength());
        }
    }

    /**
     * List values go to addListParam. Any other value is sent as its toString text in the platform
     * default charset.
     */
    private void addAllParams(MultipartEntity multipartEntity, Map<String, Object> params)
            throws UnsupportedEncodingException {
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object values = params.get(key);
            if (isList(values)) {
                addListParam(multipartEntity, key, (List) values);
            } else {
                StringBody entity = new StringBody(params.get(key).toString(), Charset
                        .defaultCharset());
                multipartEntity.addPart(key, entity);
            }
        }

    }

    private boolean isList(Object params) {
        return params instanceof List;
    }

    /**
     * Only the value of the first Content-Encoding header is compared, ignoring case.
     */
    private boolean isGzip(Header header) {
        return header != null && header.getValue().equalsIgnoreCase("gzip");
    }

    private boolean isDeflate(Header header) {
        return header != null && header.getValue().equalsIgnoreCase("deflate");
    }

    /**
     * returns whether the status line of HttpResponse is ok
     *
     * @param httpResp
     * @return
     */
    private boolean isStatusOk(HttpResponse httpResp) {
        // Only 200 counts as success. Any other code, 201 and 204 included, goes to the
        // non-success branch of parseResponse.
        return httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
    }

    /**
     * Send a http request
     *
     * @param request
     * @return
     */
    private JSONObject doRequest(Request request) throws IOException, JSONException {
        // The order is: build the method object, add headers, set the body, execute and parse. IO
        // and JSON exceptions propagate to fetchJson, which turns them into error codes.
        HttpRequestBase httpRequest = createHttpRequest(request);

        addHeaders(httpRequest, request.getHeaders());
        prepareEntity(request, httpRequest);
        // Send a request and get a response
        HttpResponse response = httpClient.execute(httpRequest);
        return parseResponse(response);
    }

    /**
     * returns whether this request has params
     *
     * @param request
     * @return
     */
    private boolean hasParams(Request request) {
        // Used to choose between a multipart body and the single form field.
        return request.getRequestParams().getParams().size() > 0
                || request.getRequestParams().getFileParams().size() > 0;
    }

    private boolean hasBody(Request request) {
        // Only these two methods get a body. The cast in prepareEntity depends on it.
        return request.getHttpType() == HttpType.POST
                || request.getHttpType() == HttpType.PUT;
    }

    /**
     * Parse http response and build a response object
     * 
     * @param response
     * @return
     */
    protected JSONObject parseResponse(HttpResponse response) throws IOException, JSONException {
        // The result is null when the status is not 200, when the entity is missing or when the
        // body is empty. buildResponse then receives null.
        JSONObject json = null;
        if (isStatusOk(response)) {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                // get inputstream content from response entity
                InputStream content = entity.getContent();
                Header header = response.getFirstHeader("Content-Encoding");
                if (isGzip(header)) {
                    Log.i(TAG, "  Use GZIPInputStream get data....");
                    // Decompress the InputStream
                    content = new GZIPInputStream(content);
                } else if (isDeflate(header)) {
                    Log.i(TAG, "  Use InflaterInputStream get data....");
                    content = new InflaterInputStream(content);
                }
                // The string is read from the decoded stream, after any gzip or deflate wrapper
                // has been applied.
                String respStr = NetworkUtils.convertStreamToString(content);
                // Build a json object from the response string
                if (!TextUtils.isEmpty(respStr)) {
                    // Malformed text throws JSONException here. fetchJson's generic catch maps it
                    // to -103.
                    json = new JSONObject(respStr);
                }
            }
        } else {
            // The body of another status is read off, so its pooled connection is released.
            EntityUtils.consume(response.getEntity());
        }

        return json;
    }

    @Override
    public void execute(Request request) {
        // All three steps run on a pool thread. onStart is posted before the network call, and
        // both callbacks go through the same main Handler, so onStart runs before onComplete.
        threadPool.execute(new Runnable() {

            @Override
            public void run() {
                postRequest(request);
                Response response = sendRequest(request);
                postResult(request, response);
            }
        });
    }

    /**
     * The implements Http protocol prepare http entity, such as add headers
     * ,set entity
     *
     * @param request
     * @param httpRequest
     */
    protected void prepareEntity(Request request, HttpRequestBase httpRequest)
            throws UnsupportedEncodingException {
        // The cast holds because createHttpRequest maps POST and PUT to HttpPost and HttpPut, both
        // of which take an entity.
        if (hasBody(request)) {
            setRequestEntity((HttpEntityEnclosingRequestBase) httpRequest, request);
        }
    }

    protected boolean isNotEmpty(String jsonStr) {
        return !TextUtils.isEmpty(jsonStr);
    }

    /**
     * Send a http request and return the response object.
     *
     * @param request
     * @return
     */
    public Response sendRequest(Request request) {
        Response response = null;
        // A null request is logged, nothing is sent, and the Response handed to the callback is
        // null.
        if (request == null) {
            Log.e(TAG, "### The Http request is null.");
        } else {
            // prepare runs first, so the request is fully built before its cache key is read and
            // before it is sent.
            request.prepare();
            String cacheKey = request.getCacheKey();
            if (request.isCacheEnabled() && responseCache.containsKey(cacheKey)) {
                response = responseCache.get(cacheKey);
            } else {
                JSONObject json = fetchJson(request);
                // Build a response object
                response = buildResponse(request, json);
                // Only responses with errCode 0 are stored, so error JSON from fetchJson is never
                // cached.
                if (request.isCacheEnabled() && response != null && response.errCode == 0) {
                    responseCache.put(cacheKey, response);
                    Log.d(TAG, "### 添加到缓存");
                }
            }
        }
        return response;
    }

    protected JSONObject fetchJson(Request request) {
        logRequest(request);
        // -102 is the default and is kept for connect and socket timeouts. -101 marks an
        // unreachable host. -103 marks any other exception, including a JSON parse failure, and
        // carries an empty message.
        int errorCode = -102;
        String errorMsg = "";
        try {
            return doRequest(request);
        } catch (HttpHostConnectException e) {
            // 主机无法连接到服务器(网络问题)
            Log.e(TAG, "无法连接到服务器,请检查您的网络~");
            errorCode = -101;
            errorMsg = ResFinder
                    .getString("umeng_comm_http_conn_failed");
        } catch (ConnectTimeoutException | SocketTimeoutException e) {
            // 连接超时,即连接上路由器,但无法连接上服务器
            Log.e(TAG, "服务器连接超时,请检查您的网络~");
            errorMsg = ResFinder.getString("umeng_comm_http_time_out");
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg = "";
            errorCode = -103;
        }
        // This runs on every failure path and receives the message chosen above, which is empty
        // for -103.
        ToastMsg.toastOnUIThread(errorMsg);
        return buildErrorResponse(errorMsg, errorCode);
    }

    /**
     * Build a http request.
     *
     * @param request
     * @return
     */
    protected HttpRequestBase createHttpRequest(Request request) {
        // 根据Http请求类型创建Request
        HttpRequestBase httpRequest = null;
        // Each HttpType maps to the matching Apache method class, built on getRequestUrl.
        switch (request.getHttpType()) {
            case DELETE:
                httpRequest = new HttpDelete(request.getRequestUrl());
                break;
            case GET:
                httpRequest = new HttpGet(request.getRequestUrl());
                break;
            case POST:
                httpRequest = new HttpPost(request.getRequestUrl());
                break;
            case PUT:
                httpRequest = new HttpPut(request.getRequestUrl());
                break;
            default:
                break;
        }
        // Every method object receives the one shared HttpParams instance.
        httpRequest.setParams(createParams());
        return httpRequest;
    }

    /**
     * Logging the request information.
     *
     * @param request
     */
    protected void logRequest(Request request) {
        // The log uses getUrl, and it includes the plain parameter map and headers but not file
        // parameters.
        Log.d(TAG, "### HTTP请求 : url = " + request.getUrl()
                + ", 请求方法 : " + request.getHttpType().toString()
                + ", params : " + request.getRequestParams().getParams()
                + ", headers = " + request.getHeaders());
    }
}
