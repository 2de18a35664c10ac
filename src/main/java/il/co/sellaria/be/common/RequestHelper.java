/*
 * Sends one JSON HTTP request and returns the outcome as a Response instead of throwing.
 * prepareRequest sets the JSON headers and the optional token header, and writes a body for
 * methods other than GET. It then maps the status code: only a 200 reply is read through
 * convertStreamToString and parsed into the result. A 401, any other code and any exception set
 * status -1 with a reason, and the connection is disconnected on every path.
 */
package il.co.sellaria.be.common;

import il.co.sellaria.be.model.Response;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestHelper
{
    /**
     * prepare request
     * @param actionUrl real url
     * @param obj data for send
     * @param requestMethod get/post
     */
    public static Response prepareRequest(String actionUrl,JSONObject obj,String requestMethod,String token)
    {
        // A Response is returned on every path, so callers detect failure by status -1 and read
        // the reason text.
        Response response=new Response();
        HttpURLConnection con = null;
        try
        {
            URL url = new URL(actionUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            con.setRequestProperty("Data-type", "json");
            con.setRequestProperty("Accept", "application/json");
            if (token!=null) {
                con.setRequestProperty("X-Auth-Token", token);
            }
            con.setUseCaches(false);
            con.setDoInput(true);
            // The comparison ignores case, so "get" also skips the body; HttpURLConnection would
            // turn a GET into a POST if its output stream were opened.
            boolean sendBody = !"GET".equalsIgnoreCase(requestMethod);
            con.setDoOutput(sendBody);
            con.setRequestMethod(requestMethod);
            // For methods other than GET the output stream is opened even when obj is null, so the
            // request goes out with a body, which may be empty.
            if (sendBody) {
                OutputStream os = con.getOutputStream();
                if (obj!=null) {
                    os.write(obj.toString().getBytes(StandardCharsets.UTF_8));
                }
                os.flush();
                os.close();
            }
            // The code is stored before branching, so callers see it even on failure; a 404, for
            // example, gives the reason "Return code 404".
            int code=con.getResponseCode();
            response.setHttpReturnCode(code);
            if (code==401) {
                response.setStatus(-1);
                response.setReason("Unautorized request");
            }
            else
            if (code!=200) {
                response.setStatus(-1);
                response.setReason("Return code "+code);
            }
            else {
                BufferedInputStream in = new BufferedInputStream(con.getInputStream());
                String res=convertStreamToString(in);
                if (res.trim().startsWith("<")) {
                    response.setStatus(-1);
                    response.setReason("Unsupported response format");
                }
                JSONObject jsonObject = new JSONObject(res);
                response.setResult(jsonObject);
            }
        }
        catch (Exception e) {
            BLog.e("SellariaBE","Request error: "+e.getMessage());
            response.setStatus(-1);
            response.setReason("Request error: "+e.getMessage());
        }
        finally
        {
            if ( con != null )
            {
                con.disconnect();
            }
        }
        return response;
    }

    /**
     * convert stream into string. Used UTF-8 Decoding
     * @param is input stream
     */
    private static String convertStreamToString(InputStream is) throws Exception
    {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // All bytes are collected before decoding, so a multi-byte UTF-8 character split across
        // reads is still decoded whole.
        int result = bufferedInputStream.read();
        while(result != -1) {
            byte b = (byte) result;
            byteArrayOutputStream.write(b);
            result = bufferedInputStream.read();
        }
        return byteArrayOutputStream.toString("UTF-8");
    }
}
