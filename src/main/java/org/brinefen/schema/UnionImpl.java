/*
 * Writes an xsd:union as wiki text. It writes a "union of" heading, then each child schema
 * element's own output with an "and" heading between successive ones. Text nodes are copied
 * verbatim. The indent is raised at the start and restored at the end.
 */
package org.brinefen.schema;

import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.brinefen.cml.AbstractCMLDocument;

public class UnionImpl extends SchemaBaseImpl {

	protected UnionImpl() {
	}
	
	protected UnionImpl(AbstractCMLDocument doc) {
		super("xsd:union", doc);
	}

	public String getClassTagName() {
		return "xsd:union";
	}
	
    public void outputOObj0(Writer w) throws IOException {
    }
	
    public void outputWiki0(Writer w) throws IOException {
    	// The heading level is the value returned after raising the indent, minus one.
    	int indent = this.getContentIndent(1) - 1;
    	w.write("\n"+WIKI_HA[indent]+"union of"+WIKI_HB[indent]+"\n");
    	NodeList nl = this.getChildNodes();
    	boolean firstTime = true;
    	for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			// Only schema elements count for the separator, so text between them never adds an
			// extra "and".
			if (node instanceof SchemaBaseImpl) {
				if (firstTime) {
					firstTime = false;
				} else {
		    		w.write("\n"+WIKI_HA[indent]+"and"+WIKI_HB[indent]+"\n");
				}

				((SchemaBaseImpl) node).outputWiki(w);
			} else if (node instanceof Text) {
				w.write(node.getNodeValue());
			} else {
				w.write("//**********unsupported**********"+node.getClass()+"++++++++++++");
			}
		}
    	this.getContentIndent(-1);
    }
	
    
}
