/*
 * Wraps one HttpURLConnection to turn a failed response into a readable message: null for a 2xx
 * status, otherwise a header naming the URL and status followed by the error body. close
 * disconnects the connection, so getErrorMessage has to run before it.
 */
package app.net;

import errorlog.ErrorLog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String getErrorMessage() {
        try {
            HttpURLConnection connection = this.connection;
            // Integer division groups statuses by hundred: 204 gives 2 and returns null, while 304
            // or 404 go on. If reading the status throws, this check is skipped.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        // An IOException from the status or the error stream lands in the catch below, which logs
        // it and returns its message instead.
        try {
            StringBuilder header = new StringBuilder();
            header.append("Unable to fetch ");
            header.append(this.connection.getURL());
            header.append(". Failed with ");
            header.append(this.connection.getResponseCode());
            header.append("\n");

            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(this.connection.getErrorStream())
            );

            StringBuilder body = new StringBuilder();
            try {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line keeps a trailing newline, so a 404 whose body is Not found ends
                    // with Failed with 404, a newline, Not found and a newline.
                    body.append(line).append('\n');
                }
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }

            String result = header.append(body.toString()).toString();
            return result;
        } catch (IOException e) {
            ErrorLog.log("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
