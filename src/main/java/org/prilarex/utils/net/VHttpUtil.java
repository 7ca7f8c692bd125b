package org.prilarex.utils.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VHttpUtil {
    /**
     * get方式请求网络
     * @param u url
     * @param params 请求参数
     * @param charset 字符集编码
     * @param timeout 超时时间
     * @param readBufferSize 读取缓冲区大小
     * @return 返回请求内容
     * @throws IOException
     */
    public static String get(String u,String params,String charset,int timeout, int readBufferSize) throws IOException {
        // The request is only sent when readHttpResult asks for the input stream, because opening
        // and configuring a connection does no network I/O.
        return readHttpResult(doGet(u, params,charset,timeout),readBufferSize,charset);
    }

    /**
     * post方式请求网络
     * @param u url
     * @param params 请求参数
     * @param charset 字符集编码
     * @param timeout 超时时间
     * @param readBufferSize 读取缓冲区大小
     * @return 返回请求内容
     * @throws IOException
     */
    public static String post(String u,String params,String charset,int timeout, int readBufferSize) throws IOException {
        return readHttpResult(doPost(u, params,charset,timeout),readBufferSize,charset);
    }

    /**
     * 从HttpURLConnection返回中读取结果
     * @param connection
     * @throws IOException
     */
    public static String readHttpResult(HttpURLConnection connection,int readBufferSize,String charset) throws IOException{
        // For HTTP error statuses (400 and above), getInputStream throws an IOException, so such
        // replies never reach the read loop.
        InputStream is = connection.getInputStream();
        // readBufferSize must be at least 1. With a zero-length buffer, read returns 0, never -1,
        // so the loop would not end.
        byte[] buffer = new byte[readBufferSize];
        int len;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        while( (len = is.read(buffer) ) != -1){
            arrayOutputStream.write(buffer ,0, len);
            arrayOutputStream.flush();
        }
        // The bytes are decoded once, after all of them are collected, so a multi-byte character
        // split across two reads still decodes correctly.
        String str = new String(arrayOutputStream.toByteArray(), charset);
        is.close();
        arrayOutputStream.close();
        connection.disconnect();
        return str;
    }

    /**
     * 使用post请求
     * @param u url
     * @param params 参数
     * @param charset 字符集编码
     * @param timeout 超时时间
     */
    public static HttpURLConnection doPost(String u,String params,String charset,int timeout) throws IOException {
        // The charset is applied before the connection is opened, so an unsupported charset throws
        // before any connection exists.
        byte[] bytes = params.getBytes(charset);
        HttpURLConnection connection = openConnection4Post(u, charset,timeout);
        // Writing the body connects and sends the headers, so every request property must already
        // be set at this point.
        connection.getOutputStream().write(bytes);
        return connection;
    }

    /**
     * 使用get方式请求
     * @param u url
     * @param params 参数
     * @param charset 字符集编码
     * @param timeout 超时时间
     */
    public static HttpURLConnection doGet(String u,String params,String charset,int timeout) throws IOException {
        // params is appended verbatim, so it must already be URL-encoded. The "?" is added even
        // when params is empty.
        u = u+"?"+params;
        return openConnection4Get(u,charset,timeout);
    }


    /**
     * 获取HttpURLConnection连接
     * @param u url
     * @param charset 字符集编码
     * @param timeout 超时时间
     */
    public static HttpURLConnection openConnection4Get(String u,String charset,int timeout) throws IOException{
        URL url = new URL(u);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        //设置CharType
        connection.setRequestProperty("Charset-Type", charset);
        //Content-Type: type/subType; parameter
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A timeout of 0 means the connection waits without limit.
        connection.setReadTimeout(timeout);      //读超时 单位毫秒
        connection.setConnectTimeout(timeout);   //连接超时 单位毫秒
        return connection;
    }

    public static HttpURLConnection openConnection4Post(String u,String charset,int timeout) throws IOException{
        URL url = new URL(u);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        // This must be true before getOutputStream is called, or that call throws.
        connection.setDoOutput(true);
        //设置CharType
        connection.setRequestProperty("Charset-Type", charset);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setReadTimeout(timeout);
        connection.setConnectTimeout(timeout);
        return connection;
    }//end post
}
