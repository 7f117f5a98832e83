/*
 * Declares the basic MyBatis row operations for FbsAgencyBank records keyed by a String id:
 * delete, two kinds of insert, select and two kinds of update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyBank;

public interface FbsAgencyBankMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsAgencyBank record);

    int insertSelective(FbsAgencyBank record);

    FbsAgencyBank selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsAgencyBank record);

    int updateByPrimaryKey(FbsAgencyBank record);
}
