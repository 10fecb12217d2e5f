/*
 * Wraps its body in a single-cell table, writing the opening table, row and cell tags before the
 * body and the matching closing tags after it.
 */
package minotro.webos.tags;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class WebOSTable extends BodyTagSupport {  
	
	private List list;


	public int doStartTag() throws JspException {
		StringBuffer html = new StringBuffer();
		html.append("<table>\n");
		html.append("  <tr>\n");
		html.append("    <td>\n");
        try {
            pageContext.getOut().write(html.toString());
            // the body is written through unbuffered, so it sits inside the cell
            return EVAL_BODY_INCLUDE;
        }
        catch(IOException ioe) {
            throw new JspException(ioe.getMessage());
        }
	}

    public int doEndTag() throws JspTagException {
        StringBuffer html = new StringBuffer();
        // closing order mirrors doStartTag so the tags nest correctly
        html.append("    </td>\n");
        html.append("  </tr>\n");
        html.append("</table>\n");
        try {
            pageContext.getOut().write(html.toString());
            return EVAL_PAGE;
        }
        catch(IOException ioe) {
            throw new JspTagException(ioe.getMessage());
        }
    }

    /**
     * prints the raw attribute string and the page-scope customerDto attribute to standard output
     */
    public void setList(String list) {
        System.out.println("LIST: " + list);
        System.out.println("OBJECT: " + this.pageContext.getAttribute("customerDto"));
    }
 }
