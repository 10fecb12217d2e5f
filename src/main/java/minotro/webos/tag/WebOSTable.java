package minotro.webos.tag;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

/**
 * Iterating table tag. It writes the table, buffers the body and repeats it while the list
 * iterator has items. The buffered rows are copied out in doEndTag.
 */
public class WebOSTable extends BodyTagSupport {
	private List list;
    
    private Iterator iter;
    
	public int doStartTag() throws JspException {
		System.out.println("doStartTag()");
		// a reused handler still holds the last use's buffer
		bodyContent = null;
		StringBuffer html = new StringBuffer();
		html.append("<table>\n");
        try {
            JspWriter writer = pageContext.getOut();
            writer.write(html.toString());
        }
        catch(IOException ioe) {
            throw new JspException(ioe.getMessage());
        }
		// nothing to iterate over: skip the body
		if(!iter.hasNext()) {
			System.out.println("SKIP_BODY");
			return SKIP_BODY;
		}
		// the first pass consumes the first item
		System.out.println("ECHO: " + iter.next());
        
		System.out.println("EVAL_BODY_BUFFERED");
		return EVAL_BODY_BUFFERED; 
	}
    
    /**
     * This runs once, before the first body pass. getOut() here returns the body buffer, so the
     * row opening lands in the buffer.
     */
    public void doInitBody() throws JspException {
        try {
            pageContext.getOut().write("<tr>");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
   
	public int doAfterBody() throws JspTagException {
		System.out.println("doAfterBody()");

		try {
	        pageContext.getOut().write(iter.hasNext() ? "</tr><tr>" : "</tr>");
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		// Each further pass consumes one item. When none remain, the loop ends.
		if(iter.hasNext()) {
			System.out.println("EVAL_BODY_AGAIN");
			System.out.println("ECHO: " + iter.next().toString());
		}
		else {
			System.out.println("SKIP_BODY");
	        return SKIP_BODY;
		}
		return BodyTagSupport.EVAL_BODY_AGAIN;
	}

    public int doEndTag() throws JspException {
        try {
	        StringBuffer html = new StringBuffer();
	        html.append("</table>\n");
	        JspWriter writer = pageContext.getOut();
            // the buffered rows go out before the closing tag; no buffer exists when the body was skipped
            if (bodyContent != null) {
                bodyContent.writeOut(bodyContent.getEnclosingWriter());
            }
	        writer.write(html.toString());
            return EVAL_PAGE;
        } catch(IOException ioe) {
            throw new JspTagException(ioe.getMessage());
        }
    }
	
    /**
     * listEL is an EL expression, evaluated against this page to a List.
     */
    public void setList(String listEL) throws JspException {
        list = (List) ExpressionEvaluatorManager.evaluate("list", listEL,
            List.class, pageContext);
        // the body's scripting variable list (see WebOSTableTEI) is read from this attribute
        pageContext.setAttribute("list", list);
        // iter is created here, so the list attribute must be set before doStartTag reads it.
        iter = list.iterator();
    }
 }
