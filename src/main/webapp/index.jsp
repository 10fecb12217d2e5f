<%@ page isELIgnored="true" import="java.util.*" %>
<%@ taglib uri="/WEB-INF/webos.tld" prefix="webos" %>
<%
	pageContext.setAttribute("customers", Arrays.asList("Ann", "Bob", "Cid"));
	pageContext.setAttribute("customerDto", "Ann");
	List list = null;
%>
<webos:table list="${customers}"><webos:column>one of <%= list.size() %></webos:column></webos:table>
<webos:simpleTable list="${customers}">simple</webos:simpleTable>
