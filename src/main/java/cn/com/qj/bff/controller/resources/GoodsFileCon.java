/*
 * Serves Spring MVC JSON endpoints under /web/rs/goodsFile that upload goods-related files and
 * create, read, update, delete, change state, page and batch insert goods file records. Upload
 * handlers take a multipart file and get the tenant from the request through inherited helpers.
 * Some also work out an owner from the logged-in session and check the file extension, then pass
 * the file to FileService. Record handlers stamp the request tenant onto incoming domain objects
 * where they take one, then delegate to RsGoodsOtherService. On missing input most handlers log
 * under CODE and return null or an error HtmlJsonReBean instead of throwing.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 商品文件<br/>
 * 
 */
@Controller
@RequestMapping(value = "/web/rs/goodsFile", name = "商品文件")
public class GoodsFileCon extends SpringmvcController {

    /**
     * Prefix for log keys; each method appends a suffix, e.g. "rs.goodsFile.con.saveGoodsFile",
     * though the four extension-checked upload methods all log under ".uploadGoodsFile".
     */
    private static String CODE = "rs.goodsFile.con";
    /**
     * Receives every goods file record operation in this controller: save, get, update, delete,
     * state change, paging and batch save.
     */
    @Autowired
    private RsGoodsOtherService rsGoodsOtherService;
    /**
     * saveFileO is used by the owner-aware, extension-checked uploads; saveFile is used by the
     * others and receives the request instead of an owner.
     */
    @Autowired
    private FileService fileService;

    /**
     * Overrides the base controller's context hook with the fixed name "goodsFile".
     */
    @Override
    protected String getContext() {
        return "goodsFile";
    }

    /**
     * Upload path for goods images where the stored file carries an owner taken from the session.
     */
    @RequestMapping(value = "uploadGoodsFile.json", name = "上传商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFile(HttpServletRequest request, MultipartFile file, String fileSort) throws Exception {
        // A request with no multipart part named file is logged and answered with null before the
        // tenant or session is looked up.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFile", "param is null");
            return null;
        }
        // The owner is chosen by session type: a user whose info quality is "plat" stores under
        // the tenant member code from the request, and any other user stores under the session's
        // user pcode.
        String tenantCode = getTenantCode(request);
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        // With no session the handler returns null, so anonymous requests never reach storage.
        if (null == userSession) {
            logger.error(CODE + ".uploadGoodsFile", "未登陆");
            return null;
        } else if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        // 判断图片类型
        if (file != null && !file.isEmpty()) {// 图片
            String filename = file.getOriginalFilename();
            // The extension is the text after the last dot, so "a.tar.PNG" gives "PNG"; with no
            // dot, lastIndexOf returns -1, the substring starts at 0, and "photo" is treated whole
            // as its own extension and rejected.
            String prefix = filename.substring(filename.lastIndexOf(".") + 1);
            // Only all-lower or all-upper forms of jpg, jpeg, gif and png pass, so "pic.Jpg" is
            // rejected.
            if (!prefix.equals("jpg") && !prefix.equals("JPG") && !prefix.equals("gif") && !prefix.equals("GIF") && !prefix.equals("png") && !prefix.equals("PNG") && !prefix.equals("jpeg") && !prefix.equals("JPEG")) {
                // The checked Exception propagates out of the handler instead of being turned into
                // a response bean.
                throw new Exception("上传文件类型只能为jpg、jpeg，gif、png，现在文件类型为：" + prefix);
            }
        }
        return fileService.saveFileO(file, tenantCode, fileSort, fileOwner);
    }
    
    
    /**
     * Same checks and owner logic as uploadGoodsFile under a separate route for the list-page
     * upload.
     */
    @RequestMapping(value = "uploadGoodsFileForListUpload.json", name = "商家列表-上传图片")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForListUpload(HttpServletRequest request, MultipartFile file, String fileSort) throws Exception {
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFile", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".uploadGoodsFile", "未登陆");
            return null;
        } else if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        // 判断图片类型
        if (file != null && !file.isEmpty()) {// 图片
            String filename = file.getOriginalFilename();
            String prefix = filename.substring(filename.lastIndexOf(".") + 1);
            if (!prefix.equals("jpg") && !prefix.equals("JPG") && !prefix.equals("gif") && !prefix.equals("GIF") && !prefix.equals("png") && !prefix.equals("PNG") && !prefix.equals("jpeg") && !prefix.equals("JPEG")) {
                throw new Exception("上传文件类型只能为jpg、jpeg，gif、png，现在文件类型为：" + prefix);
            }
        }
        return fileService.saveFileO(file, tenantCode, fileSort, fileOwner);
    }
    
    /**
     * Same checks and owner logic as uploadGoodsFile under a separate route for the save-button
     * upload.
     */
    @RequestMapping(value = "uploadGoodsFileForUpload.json", name = "点击保存-上传图片")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForUpload(HttpServletRequest request, MultipartFile file, String fileSort) throws Exception {
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFile", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".uploadGoodsFile", "未登陆");
            return null;
        } else if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        // 判断图片类型
        if (file != null && !file.isEmpty()) {// 图片
            String filename = file.getOriginalFilename();
            String prefix = filename.substring(filename.lastIndexOf(".") + 1);
            if (!prefix.equals("jpg") && !prefix.equals("JPG") && !prefix.equals("gif") && !prefix.equals("GIF") && !prefix.equals("png") && !prefix.equals("PNG") && !prefix.equals("jpeg") && !prefix.equals("JPEG")) {
                throw new Exception("上传文件类型只能为jpg、jpeg，gif、png，现在文件类型为：" + prefix);
            }
        }
        return fileService.saveFileO(file, tenantCode, fileSort, fileOwner);
    }

    /**
     * 
     * 上传商品文件（限制:图片）
     * 
     * @param request
     * @param file
     * @return
     * @throws Exception 
     */
    @RequestMapping(value = "uploadGoodsFileImg.json", name = "上传商品文件（限制:图片）")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileImg(HttpServletRequest request, MultipartFile file, String fileSort) throws Exception {
        // Same flow as uploadGoodsFile, except that the extension list below leaves out jpeg.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFile", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".uploadGoodsFile", "未登陆");
            return null;
        } else if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        
        if (file != null && !file.isEmpty()) {// 图片
            String filename = file.getOriginalFilename();
            String prefix = filename.substring(filename.lastIndexOf(".") + 1);
            // Narrower than the other checked uploads: "x.jpeg" is rejected here while
            // uploadGoodsFile accepts it.
            if (!prefix.equals("jpg") && !prefix.equals("JPG") && !prefix.equals("gif") && !prefix.equals("GIF") && !prefix.equals("png") && !prefix.equals("PNG")) {
                throw new Exception("上传文件类型只能为jpg、gif、png，现在文件类型为：" + prefix);
            }
        }
        return fileService.saveFileO(file, tenantCode, fileSort, fileOwner);
    }

    /**
     * 
     * 上传商品文件(商家的资源)
     * 
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = "uploadGoodsFiles.json", name = "上传商品文件(改版)")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFiles(HttpServletRequest request, MultipartFile file) {
        // Needs a logged-in session but checks no extension and takes no fileSort from the caller.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".uploadGoodsFiles", "未登陆");
            return null;
        }
        // Called with the session's user pcode and the same request that is then handed to
        // saveFile.
        getChannelByMem(userSession.getUserPcode(), request);
        // The sort is fixed to "FILE_GD" whatever the caller sends.
        return fileService.saveFile(file, tenantCode, "FILE_GD", request);
    }
    /**
     * 
     * 上传渠道商品文件(商家的资源)
     * 
     * @param request
     * @param file
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "uploadGoodsFilesByChannelCode.json", name = "上传渠道商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFilesByChannelCode(HttpServletRequest request, MultipartFile file,String channelCode) {
        // Both the file and a non-blank channelCode are required; this handler does no session
        // lookup.
        if (null == file || StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".uploadGoodsFilesByChannelCode", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        
        // The sort is built from the channel, e.g. channelCode "X01" gives "FILE_X01".
        return fileService.saveFile(file, tenantCode, "FILE_"+channelCode, request);
    }

    /**
     * 
     * 上传商品文件-竞价
     * 
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = "uploadGoodsFileFroAt.json", name = "上传商品文件-竞价")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileFroAt(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Like the PaaS, CMS, Bus and brand variants below, this only needs a file; fileSort goes
        // through unchecked and is null when the parameter is absent.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFile", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return fileService.saveFile(file, tenantCode, fileSort, request);
    }

    /**
     * 
     * 上传商品文件
     * 
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = "uploadGoodsFileForPaas.json", name = "上传商品文件")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForPaas(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same shape as uploadGoodsFileFroAt, with its own log key.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileForPaas", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return fileService.saveFile(file, tenantCode, fileSort, request);
    }

    /**
     * 
     * 上传商品文件
     * 
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = "uploadGoodsFileForCms.json", name = "上传商品文件Cms")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForCms(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same shape as uploadGoodsFileFroAt, with its own log key.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileForCms", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return fileService.saveFile(file, tenantCode, fileSort, request);
    }

    /**
     * 
     * 上传商品文件
     * 
     * @param request
     * @param file
     * @return
     */
    @RequestMapping(value = "uploadGoodsFileForBus.json", name = "上传商品文件Bus")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileForBus(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same shape as uploadGoodsFileFroAt, with its own log key.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileForBus", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return fileService.saveFile(file, tenantCode, fileSort, request);
    }

    /***
     * 上传商品文件(商品品牌)
     * 
     * @param request
     * @param file
     * @param fileSort
     * @return
     */
    @RequestMapping(value = "uploadGoodsFileFromBrand.json", name = "上传商品文件-商品品牌")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFileFromBrand(HttpServletRequest request, MultipartFile file, String fileSort) {
        // Same shape as uploadGoodsFileFroAt, with its own log key.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFileFromBrand", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return fileService.saveFile(file, tenantCode, fileSort, request);
    }

    /**
     * 增加商品文件<br>
     * 传入参数：goodsFileDomain: {"": ""//}
     * 
     * @param goodsFileDomain
     * @return
     */
    @RequestMapping(value = "saveGoodsFile.json", name = "增加商品文件")
    @ResponseBody
    public HtmlJsonReBean saveGoodsFile(HttpServletRequest request, RsGoodsFileDomain goodsFileDomain) {
        // A null domain gets an error bean whose message is the literal "null".
        if (null == goodsFileDomain) {
            logger.error(CODE + ".saveGoodsFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request replaces any tenantCode bound from the submitted parameters
        // before the save.
        goodsFileDomain.setTenantCode(getTenantCode(request));
        return rsGoodsOtherService.saveGoodsFile(goodsFileDomain);
    }

    /**
     * 获取商品文件信息<br>
     * 传入参数：goodsFileId: 商品文件ID
     * 
     * @param goodsFileId
     * @return
     */
    @RequestMapping(value = "getGoodsFile.json", name = "获取商品文件信息")
    @ResponseBody
    public RsGoodsFileDomain getGoodsFile(String goodsFileId) {
        // The blank check only catches null, empty or whitespace ids.
        if (StringUtils.isBlank(goodsFileId)) {
            logger.error(CODE + ".getGoodsFile", "param is null");
            return null;
        }
        // A non-numeric id such as "abc" makes Integer.valueOf throw NumberFormatException, which
        // is not caught here.
        return rsGoodsOtherService.getGoodsFile(Integer.valueOf(goodsFileId));
    }

    /**
     * 更新商品文件<br>
     * 传入参数：goodsFileDomain: {"": ""//}
     * 
     * @param goodsFileDomain
     * @return
     */
    @RequestMapping(value = "updateGoodsFile.json", name = "更新商品文件")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFile(HttpServletRequest request, RsGoodsFileDomain goodsFileDomain) {
        if (null == goodsFileDomain) {
            logger.error(CODE + ".updateGoodsFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveGoodsFile, the request tenant overrides any tenantCode sent by the client.
        goodsFileDomain.setTenantCode(getTenantCode(request));
        return rsGoodsOtherService.updateGoodsFile(goodsFileDomain);
    }

    /**
     * 删除商品文件<br>
     * 传入参数：goodsFileId: 商品文件ID
     * 
     * @param goodsFileId
     * @return
     */
    @RequestMapping(value = "deleteGoodsFile.json", name = "删除商品文件")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsFile(String goodsFileId) {
        // Blank ids return an error bean; non-numeric ones fail in Integer.valueOf below.
        if (StringUtils.isBlank(goodsFileId)) {
            logger.error(CODE + ".deleteGoodsFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The result bean from the service is returned as is.
        return rsGoodsOtherService.deleteGoodsFile(Integer.valueOf(goodsFileId));
    }

    /**
     * 查询商品文件分页列表<br>
     * 传入参数：param: 查询参数
     * 
     * @return
     */
    @RequestMapping(value = "queryGoodsFilePage.json", name = "查询商品文件分页列表")
    @ResponseBody
    public SupQueryResult<RsGoodsFileReDomain> queryGoodsFilePage(HttpServletRequest request) {
        // All request parameters become the query map; if it comes back null, none of the flags
        // below are added and null goes to the service.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Ordering is requested on every non-null query.
            param.put("order", true);
            // exportFuzzy is read as a String, and a missing value counts as "false".
            String exportFuzzy = (null != param && null != param.get("exportFuzzy")) ? (String) param.get("exportFuzzy") : "false";
            // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" turns on fuzzy
            // matching while "1" or "yes" do not.
            Boolean flagStr = Boolean.valueOf(exportFuzzy);
            if (flagStr) {
                param.put("fuzzy", true);
            }
        }
        return rsGoodsOtherService.queryGoodsFilePage(param);
    }

    /**
     * 更新商品文件状态<br>
     * 传入参数：goodsFileId: 商品文件ID, dataState: 状态, oldDataState: 原状态
     * 
     * @param goodsFileId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateGoodsFileState.json", name = "更新商品文件状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFileState(String goodsFileId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; dataState and oldDataState go to the service as given and may be
        // null.
        if (StringUtils.isBlank(goodsFileId)) {
            logger.error(CODE + ".updateGoodsFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsGoodsOtherService.updateGoodsFileState(Integer.valueOf(goodsFileId), dataState, oldDataState);
    }
    /**
     * 批量新增商品文件
     * 
     * @param paramStr
     * @param paramGoods
     * @return
     */
    @RequestMapping(value = "addGoodsFiles.json", name = "批量添加商品文件")
    @ResponseBody
    public HtmlJsonReBean saveGoodsFiles(HttpServletRequest request, String paramStr, String paramGoods) {
        // paramStr is required, while paramGoods is optional and only saved when it parses to a
        // list.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session must exist, though its contents are not used beyond this check.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForMem", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // paramStr is parsed as a JSON array of RsGoodsFileDomain objects.
        List<RsGoodsFileDomain> goodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsGoodsFileDomain.class);

        List<RsGoodsFileDomain> goods = JsonUtil.buildNonDefaultBinder().getJsonToList(paramGoods, RsGoodsFileDomain.class);
       
        // When paramStr gives no list, an error bean is returned and neither list is saved, even
        // if paramGoods parsed.
        if (goodsList == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goods is null");
        }
        // Every record gets the request tenant before saving.
        for (RsGoodsFileDomain rsGoodsFileDomain : goodsList) {
            rsGoodsFileDomain.setTenantCode(tenantCode);
        }
        // The paramStr list is saved first, in its own service call, before the paramGoods list is
        // touched.
        rsGoodsOtherService.saveGoodsFiles(goodsList);
        // The second list is stamped with the same tenant and saved through the list overload of
        // saveGoodsFile.
        if (goods != null) {
            for (RsGoodsFileDomain rsGoodsFileDomain : goods) {
                rsGoodsFileDomain.setTenantCode(tenantCode);
            }
            rsGoodsOtherService.saveGoodsFile(goods);
        }

        // A default HtmlJsonReBean is returned without looking at what the save calls returned.
        return new HtmlJsonReBean();
    }
}
