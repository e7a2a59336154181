package uk.co.demon.ursus.dom.pmr;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the outside DOM helper library, which no registry serves:
 * only the members the schema classes call.
 */
public class PMRDOMUtil {

	public static boolean isEmptyAttribute(String value) {
		return value == null || value.equals("");
	}

	/** the direct child elements with this tag name */
	public static Vector getChildrenWithElementName(Node node, String name) {
		Vector v = new Vector();
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node child = nl.item(i);
			if (child instanceof Element && name.equals(child.getNodeName())) {
				v.addElement(child);
			}
		}
		return v;
	}

	public static Node getFirstChildWithElementName(Node node, String name) {
		Vector v = getChildrenWithElementName(node, name);
		return (v.size() == 0) ? null : (Node) v.elementAt(0);
	}
}
