/*
 * Writes an xsd:sequence element as wiki text. It writes a heading with its min/max occurrence
 * range, then each child's own wiki output in document order, with a "then" heading between
 * successive non-annotation children. The indent is raised at the start and lowered at the end, so
 * nested particles get deeper headings.
 */
package org.brinefen.schema;

import java.io.IOException;
import java.io.Writer;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.brinefen.cml.AbstractCMLDocument;

public class SequenceImpl extends SchemaBaseImpl {

	protected SequenceImpl() {
	}
	
	protected SequenceImpl(AbstractCMLDocument doc) {
		super("xsd:sequence", doc);
	}

	public String getClassTagName() {
		return "xsd:sequence";
	}
	
    public void outputOObj0(Writer w) throws IOException {
    }
	
    public void outputWiki0(Writer w) throws IOException {
    	int minOccurs = this.getMinOccurs();
		int maxOccurs = this.getMaxOccurs();
		String range = getMinMaxString(minOccurs, maxOccurs);
		// The value returned after the call with 1, minus one, selects the WIKI_HA/WIKI_HB heading
		// pair; the call with -1 after the loop undoes the change.
		int indent = this.getContentIndent(1) - 1;
    	w.write("\n"+WIKI_HA[indent]+"sequence ("+range+") "+WIKI_HB[indent]+"\n");
    	NodeList nl = this.getChildNodes();
    	boolean firstTime = true;
    	for (int i = 0; i < nl.getLength(); i++) {
			Node node = nl.item(i);
			if (node instanceof AnnotationImpl) {
				// don't want these again
			} else {
		    	// Annotations never clear firstTime, so a leading annotation does not cause a
		    	// "then" before the first real child.
		    	if (!firstTime) {
		    		w.write("\n"+WIKI_HA[indent]+"then"+WIKI_HB[indent]+"\n");
		    	}
		    	firstTime = false;
			}
			if (node instanceof SchemaBaseImpl) {
				this.writeSpaces(w, 10 * this.getContentIndent(0));
				((SchemaBaseImpl) node).outputWiki(w);
			} else {
				w.write("//Unknown element!!!!!!!!!!!!!!!!: ");
			}
		}
    	w.write("\n\n----\n\n");
    	// Must stay paired with the +1 call above, or later siblings are written at the wrong
    	// level.
    	this.getContentIndent(-1);
    }
	
    
}
