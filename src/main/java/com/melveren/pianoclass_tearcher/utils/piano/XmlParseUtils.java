/*
 * Streams the voice-list XML with a pull parser into a list of named groups, each holding its
 * voices in document order. A group joins the result as soon as its start tag is read. Instrument
 * tags attach to the open group, and the group's end tag closes that scope.
 */
package com.melveren.pianoclass_tearcher.utils.piano;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the piano voice list: groups of voices, each voice with its program id and name.
 * <pre>
 * &lt;instruments&gt;
 *     &lt;group name="Piano"&gt;
 *         &lt;instrument id="0" name="Grand Piano"/&gt;
 *     &lt;/group&gt;
 * &lt;/instruments&gt;
 * </pre>
 */
public class XmlParseUtils {

    public List<Instruments> parserXml(InputStream inputStream) throws XmlPullParserException, IOException {
        List<Instruments> list = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        // Holds the group whose end tag has not been read yet; it is null outside any group, so
        // instrument tags found there are skipped.
        Instruments current = null;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if ("group".equals(parser.getName())) {
                    current = new Instruments();
                    // getAttributeValue returns null for a missing attribute, so a name or id may
                    // be null.
                    current.setName(parser.getAttributeValue(null, "name"));
                    list.add(current);
                } else if ("instrument".equals(parser.getName()) && current != null) {
                    Instrument instrument = new Instrument();
                    instrument.setId(parser.getAttributeValue(null, "id"));
                    instrument.setName(parser.getAttributeValue(null, "name"));
                    current.getInstrumentList().add(instrument);
                }
            } else if (eventType == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                current = null;
            }
            // next() advances to the following event, and malformed XML or stream failures surface
            // as the declared exceptions.
            eventType = parser.next();
        }
        return list;
    }

    /**
     * Serializable together with Instrument, so a parsed list can be written into a Bundle or an
     * Intent extra.
     */
    public static class Instruments implements Serializable {
        private String name;
        /**
         * Final and created along with the object; the parser fills it through the getter.
         */
        private final List<Instrument> instrumentList = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Instrument> getInstrumentList() {
            return instrumentList;
        }
    }

    public static class Instrument implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
