// Stand-in for the media server's virtual host: the type alone.
package com.lanteza.wms.vhost;

public interface IVHost {
}
