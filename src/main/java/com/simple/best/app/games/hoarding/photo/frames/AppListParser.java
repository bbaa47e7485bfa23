/*
 * Downloads two XML app lists and parses each one into AppEntry objects, stored in the static
 * lists MainActivity.appEntries and MainActivity.exitAppEntries. start checks connectivity and
 * hands this instance to LoadAppsTask, which calls parseMainList and then parseSecondList on a
 * background thread. Both parse methods reuse the same parser, reader, tag-name and current-entry
 * fields, so they work only when run one after the other, as the task does. Inside each app
 * element, the iconurl, appname, packagename and id children fill one entry. The entry is added to
 * its list when the app element closes. A child whose value cannot be read falls back to this
 * app's own icon, name, package or index 1.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

//AppList parser
public class AppListParser {

    private XmlPullParserFactory parserFactory;
    private XmlPullParser parser;
    private URL url;
    private URLConnection connection;
    private InputStreamReader reader;
    private int eventType;
    private String currentTag;
    /**
     * Reset at the start of each parse and set by the closing apps tag, which stops the loop
     * before the document ends.
     */
    private boolean done = false;
    private Bitmap bitmap;
    private Boolean online = false;
    /**
     * Assigned at the start of every parse and matched case-insensitively against element names.
     */
    private String appsTag, appTag, iconTag, nameTag, packageTag, idTag;
    /**
     * The entry being filled between an opening and a closing app tag; it is null between entries.
     */
    private AppEntry currentApp;
    Context context;

    //Download an icon image from the web
    private Bitmap downloadBitmap(String url) {
        // Any failure, such as a malformed URL or a connection error, returns null instead of
        // throwing. A bad icon URL therefore leaves the entry's icon null and does not reach the
        // launcher-icon fallback in the parse loop.
        try {
            URL bitmapUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) bitmapUrl.openConnection();
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
    //It starts the AsyncTask for parsing and downloading the data of XML list
    public void start(Context context) {
        this.context = context;
        // When offline nothing is started, and the static lists keep whatever they held before.
        online = AppUtils.isNetworkAvailable(context);
        if(online){
        LoadAppsTask task = new LoadAppsTask(this);
        // The single empty-string argument is ignored by LoadAppsTask.
        task.execute(new String[]{""});
        }
    }

    //parsing first list
    public void parseMainList(Context context, String link) {
        try {
            done = false;
            appsTag = "apps";
            appTag = "app";
            iconTag = "iconurl";
            nameTag = "appname";
            packageTag = "packagename";
            idTag = "id";
            Log.i("Parsing:", "Connecting to website");
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();
            url = new URL(link);
            connection = url.openConnection();
            connection.setUseCaches(false);
            // Gives up connecting after 30000 ms, which is 30 seconds.
            connection.setConnectTimeout(30000);
            reader = new InputStreamReader(connection.getInputStream());
            parser.setInput(reader);
            Log.i("Parsing:", "start parsing");
            eventType = parser.getEventType();
            // Stops at the end of the document or once the closing apps tag has set done,
            // whichever comes first.
            while (eventType != XmlPullParser.END_DOCUMENT && done == false) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        try {
                            currentTag = parser.getName();
                        if (currentTag.equalsIgnoreCase(appsTag)) {
                            // A fresh list replaces the previous one, so parsing again does not
                            // append duplicates to old results.
                            MainActivity.appEntries = new ArrayList<AppEntry>();
                        } else if (currentTag.equalsIgnoreCase(appTag)) {
                            currentApp = new AppEntry();
                        } else if (currentTag.equalsIgnoreCase(iconTag)) {
                            // The icon is downloaded inline on the calling thread, which in this
                            // flow is the AsyncTask's background thread.
                            currentApp.setIcon(downloadBitmap(parser.nextText()));
                        } else if (currentTag.equalsIgnoreCase(nameTag)) {
                            currentApp.setName(parser.nextText());

                        } else if (currentTag.equalsIgnoreCase(packageTag)) {
                            // The package name is appended to a store URI prefix; OpenAppListener
                            // later opens this with ACTION_VIEW.
                            currentApp.setUrl("market://details?id=" + parser.nextText());
                        } else if (currentTag.equalsIgnoreCase(idTag)) {
                            // For example, the text "7" gives index 7. Non-numeric text throws and
                            // goes to the fallback below.
                            currentApp.setIndex(Integer.parseInt(parser.nextText()));
                        }
                        } catch (Exception e) {
                            // Fallbacks for a child value that failed: text "abc" in id gives
                            // index 1, and a failed name gives this app's name. If a child tag
                            // arrives before any app tag, currentApp is null, the fallback throws
                            // as well, and the outer catch ends the whole parse.
                            if (currentTag.equalsIgnoreCase(appsTag)) {
                                MainActivity.appEntries = new ArrayList<AppEntry>();
                            } else if (currentTag.equalsIgnoreCase(appTag)) {
                                currentApp = new AppEntry();
                            } else if (currentTag.equalsIgnoreCase(iconTag)) {
                                currentApp.setIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                            } else if (currentTag.equalsIgnoreCase(nameTag)) {
                                currentApp.setName(context.getResources().getString(R.string.app_name));
                            } else if (currentTag.equalsIgnoreCase(packageTag)) {
                                currentApp.setUrl("market://details?id=" + context.getPackageName());
                            } else if (currentTag.equalsIgnoreCase(idTag)) {
                                currentApp.setIndex(1);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Keeps the previous currentTag if the parser reports no name.
                        if (parser.getName() != null) {
                            currentTag = parser.getName();
                        }
                        if (currentTag.equalsIgnoreCase(appTag)) {
                            // An entry joins the list only at its closing tag, so an entry
                            // interrupted by an aborted parse is never added.
                            MainActivity.appEntries.add(currentApp);
                            currentApp = null;
                        } else if (currentTag.equalsIgnoreCase(appsTag)) {
                            done = true;
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
        } finally {
            // Any exception ends the parse early, and entries already added stay in the list.
            // Closing the reader is still attempted, and a failure there is ignored.
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
    }
    //parsing second list
    public  void parseSecondList(Context context,String link){
        // Follows the same flow and fallbacks as parseMainList, but fills
        // MainActivity.exitAppEntries. Because it shares parser fields with parseMainList, the two
        // must not run concurrently on one instance.
        try {
            done = false;
            appsTag = "apps";
            appTag = "app";
            iconTag = "iconurl";
            nameTag = "appname";
            packageTag = "packagename";
            idTag = "id";
            Log.i("Parsing:", "Connecting to website");
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();
            url = new URL(link);
            connection = url.openConnection();
            connection.setUseCaches(false);
            connection.setConnectTimeout(30000);
            reader = new InputStreamReader(connection.getInputStream());
            parser.setInput(reader);
            Log.i("Parsing:", "start parsing");
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT && done == false) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        try {
                            currentTag = parser.getName();
                        if (currentTag.equalsIgnoreCase(appsTag)) {
                            // This list is kept separate from appEntries, so the two parses never
                            // mix entries.
                            MainActivity.exitAppEntries = new ArrayList<AppEntry>();
                        } else if (currentTag.equalsIgnoreCase(appTag)) {
                            currentApp = new AppEntry();
                        } else if (currentTag.equalsIgnoreCase(iconTag)) {
                            currentApp.setIcon(downloadBitmap(parser.nextText()));
                        } else if (currentTag.equalsIgnoreCase(nameTag)) {
                            currentApp.setName(parser.nextText());

                        } else if (currentTag.equalsIgnoreCase(packageTag)) {
                            currentApp.setUrl("market://details?id=" + parser.nextText());
                        } else if (currentTag.equalsIgnoreCase(idTag)) {
                            currentApp.setIndex(Integer.parseInt(parser.nextText()));
                        }
                        } catch (Exception e) {
                            if (currentTag.equalsIgnoreCase(appsTag)) {
                                MainActivity.exitAppEntries = new ArrayList<AppEntry>();
                            } else if (currentTag.equalsIgnoreCase(appTag)) {
                                currentApp = new AppEntry();
                            } else if (currentTag.equalsIgnoreCase(iconTag)) {
                                currentApp.setIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                            } else if (currentTag.equalsIgnoreCase(nameTag)) {
                                currentApp.setName(context.getResources().getString(R.string.app_name));
                            } else if (currentTag.equalsIgnoreCase(packageTag)) {
                                currentApp.setUrl("market://details?id=" + context.getPackageName());
                            } else if (currentTag.equalsIgnoreCase(idTag)) {
                                currentApp.setIndex(1);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName() != null) {
                            currentTag = parser.getName();
                        }
                        if (currentTag.equalsIgnoreCase(appTag)) {
                            MainActivity.exitAppEntries.add(currentApp);
                            currentApp = null;
                        } else if (currentTag.equalsIgnoreCase(appsTag)) {
                            done = true;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
    }
}
