/*
 * SAX callbacks that collect the text of each element and copy three known fields into a Beauty,
 * which is created at the root element. characters accumulates the text, and endElement stores it
 * by tag name and then clears it. The end of the root adds the Beauty to the shared list.
 */
package com.belvavan.shipper.utils.xmlsax;

import com.belvavan.shipper.entity.Beauty;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads the WeChat unified-order reply (&lt;xml&gt;&lt;appid&gt;…&lt;/appid&gt;&lt;nonce_str&gt;…
 * &lt;prepay_id&gt;…&lt;/xml&gt;) into one Beauty. The given list is emptied when a document starts
 * and then holds the reply just read at index 0.
 */
public class XmlSAXHandler extends DefaultHandler {
    private ArrayList<Beauty> beautyList;
    private Beauty beauty;
    private StringBuilder text = new StringBuilder();

    public XmlSAXHandler(ArrayList<Beauty> beautyList) {
        this.beautyList = beautyList;
    }

    @Override
    public void startDocument() {
        // Reusing the handler for another parse drops the reply read earlier.
        beautyList.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("xml".equals(name(localName, qName))) {
            beauty = new Beauty();
        }
        // Cleared at every start, so whitespace before a child does not join the child's text.
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // A parser may deliver one element's text in several chunks, so the chunks are appended.
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Elements outside a root <xml> are ignored.
        if (beauty == null) {
            return;
        }
        String value = text.toString().trim();
        // Tags other than these are read and then dropped.
        switch (name(localName, qName)) {
            case "appid":
                beauty.setAppid(value);
                break;
            case "nonce_str":
                beauty.setNonce_str(value);
                break;
            case "prepay_id":
                beauty.setPrepay_id(value);
                break;
            case "xml":
                beautyList.add(beauty);
                beauty = null;
                break;
        }
        text.setLength(0);
    }

    private String name(String localName, String qName) {
        // A parser that is not namespace-aware leaves localName empty and gives the tag name in
        // qName.
        return localName == null || localName.isEmpty() ? qName : localName;
    }
}
