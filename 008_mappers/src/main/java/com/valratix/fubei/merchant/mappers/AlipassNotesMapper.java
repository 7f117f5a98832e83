/*
 * Declares MyBatis operations for Alipass note rows. Count, delete, insert, select and update work
 * only through AlipassNotesExample criteria, since there are no primary-key methods. The remaining
 * reporting queries each take a HashMap of named parameters, and MyBatis resolves the statement's
 * parameter references against that map's keys.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.AlipassNotes;
import com.valratix.fubei.merchant.model.AlipassNotesExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AlipassNotesMapper {
    int countByExample(AlipassNotesExample example);

    int deleteByExample(AlipassNotesExample example);

    int insert(AlipassNotes record);

    int insertSelective(AlipassNotes record);

    List<AlipassNotes> selectByExample(AlipassNotesExample example);

    int updateByExampleSelective(@Param("record") AlipassNotes record, @Param("example") AlipassNotesExample example);

    int updateByExample(@Param("record") AlipassNotes record, @Param("example") AlipassNotesExample example);
    
    /**
     * Primitive int return means that if the statement yields null, MyBatis throws instead of
     * returning, unlike the Integer- and Long-returning queries here, which pass null through.
     */
    int getAlipassNotesTotal(HashMap<String, Object> map);
    
    /**
     * Each returned map is one result row keyed by column label, and MyBatis returns an empty list
     * rather than null when nothing matches.
     */
    List<HashMap<String,Object>> getAlipassNotesTotalByDay(HashMap<String, Object> map);
    
    List<HashMap<String,Object>> getTempId(HashMap<String, Object> map);

    Integer getGeneralCouponsTotalByToken(HashMap<String, Object> map);

    List<HashMap<String, Object>> getGeneralCouponsGroupByDay(HashMap<String, Object> map);

    Integer getGeneralCouponsByTimestamp(HashMap<String, Object> map);
    
    Long getCouponTotalByAgentAlipassId(Integer agentAlipassId);

    /**
     * Returns mapped AlipassNotes objects rather than column maps, unlike the other map-taking
     * list queries.
     */
    List<AlipassNotes> getAlipassNotesListByTokenUidsPage(HashMap<String, Object> map);

    Long getAlipassNotesCountByTokenUids(HashMap<String, Object> map);
}
