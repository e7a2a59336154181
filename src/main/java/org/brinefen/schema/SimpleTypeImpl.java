/*
 * Models xsd:simpleType. During processing, a named type is wrapped in a SimpleComplexType and
 * registered in the shared type table under its name. A named type's wiki output goes to its own
 * page file in the schema document's wiki directory, framed by header and footer prompts. A type
 * with no name but a ref is written inline into the caller's writer. In both cases annotations
 * come first under a description heading, followed by the remaining children.
 */
package org.brinefen.schema;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.brinefen.cml.AbstractCMLDocument;
import org.brinefen.cml.CMLException;

import uk.co.demon.ursus.dom.pmr.PMRDOMUtil;

public class SimpleTypeImpl extends SchemaBaseImpl {
	
	/**
	 * Replaced by a new object, linked back to this element, on each createSimpleComplexType call.
	 */
	SimpleComplexType simpleComplexType;
	protected RestrictionImpl restriction;
	protected ExtensionImpl extension;

	protected SimpleTypeImpl() {
	}

	protected SimpleTypeImpl(AbstractCMLDocument document) {
		super("xsd:simpleType", document);
	}


	public String getClassTagName() {
		return "xsd:simpleType";
	}
	
    /**
     * Unnamed simple types skip both super.process() and registration.
     */
    public void process() throws CMLException {
    	String name = this.getAttribute("name");
    	// only named simple types are registered
    	if (!PMRDOMUtil.isEmptyAttribute(name)) {
	    	super.process();
	    	SimpleComplexType sct = createSimpleComplexType();
	    	SimpleComplexType.typeTable.put(name, sct);
    	}
    }
    
    public SimpleComplexType createSimpleComplexType() {
        simpleComplexType = new SimpleComplexType();
		simpleComplexType.setSchemaBase(this);
		return simpleComplexType;
    }

    /**
     * Writes debugging text: the tag name, then the restriction and extension found through a
     * fresh SimpleComplexType, followed by their debug output.
     */
    public void outputOObj0(Writer w) throws IOException {
    	w.write("xsd:simpleType");
    	simpleComplexType = createSimpleComplexType();
		restriction = simpleComplexType.getRestriction();
		w.write("RESTRICT: "+restriction);
		extension = simpleComplexType.getExtension();
		w.write("EXTEND: "+extension);
		if (restriction != null) {
			restriction.debug(w);
			Vector v = restriction.getBaseVector();
			for (int i = 0; i < v.size(); i++) {
				
			}
		} else if (extension != null) {
			extension.debug(w);
			System.out.println("========Extension============");
		}
    }
	
    public void outputWiki0(Writer w) throws IOException {
    	Writer ww = w;
    	String name = this.getAttribute("name");
    	String ref = this.getAttribute("ref");
    	// An empty or null name falls back to ref; if ref is also null, nothing is written.
    	String thisName = (name != null && !name.equals("")) ? name : ref;
    	if (thisName == null) {
    		System.out.println("SimpleType with no name or ref");
    		return;
    	}
    	// Read once, so all description headings in this element share one level.
    	int indent0 = this.getContentIndent(0);
    	NodeList nl = this.getChildNodes();
    	String wikiName = getCmlWikiString(thisName);
    	// named types get their own wiki page
    	if (!PMRDOMUtil.isEmptyAttribute(name)) {
    		String file = getSchemaDocument().getWikiDir()+"/" + wikiName;
    		System.out.print(" .."+name+".. ");
    		// From here on ww points at the page file, so every later write goes there instead of
    		// w. The file is closed by the matching named-type branch at the end.
    		ww = new FileWriter(file);
    		ww.write("\n[[HTML(<font size=\"+8\"><b>"+name+"</b></font>)]]\n"+"\n\n");
    		ww.write("simpleType in CmlSchemaComponents\n\n");
        	ww.write("''enter comments about '''"+name+"'''"+" at end of page"+"'' ");
    	}
    	Vector annotation = PMRDOMUtil.getChildrenWithElementName(this, "xsd:annotation");
    	for (int i = 0; i < annotation.size(); i++) {
    		// Each annotation and each child is written between a +1 and a -1 indent change, so
    		// nested output sits one level deeper.
    		this.getContentIndent(1);
    		ww.write(WIKI_HA[indent0]+"description"+WIKI_HB[indent0]+"\n");
    		((SchemaBaseImpl) annotation.elementAt(i)).outputWiki(ww);
    		this.getContentIndent(-1);
    	}
    	for (int i = 0; i < nl.getLength(); i++) {
    		this.getContentIndent(1);
			Node node = nl.item(i);
			if (node instanceof AnnotationImpl) {
				// written above under description
			} else if (node instanceof SchemaBaseImpl) {
				((SchemaBaseImpl) node).outputWiki(ww);
			} else if (node instanceof Text) {
				ww.write(node.getNodeValue());
			} else {
				ww.write("//**********unsupported**********"+node.getClass()+"++++++++++++");
			}
    		this.getContentIndent(-1);
		}
    	// This is the same test as the one that opened the file, so the file opened there is the
    	// one finished and closed here.
    	if (!PMRDOMUtil.isEmptyAttribute(name)) {
	        ww.write("\n----\n");
	    	ww.write("''enter comments and questions about '''"+name+"''' "+" here"+"'' ");
	    	ww.write("\n----\n");
	    	ww.close();
    	}
    }
}
